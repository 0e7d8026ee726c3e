/*
 * Shows one page of the shared Defaultdata page list as a four-column grid, choosing the page by
 * the "position" argument and handing its drawable array to pageAdapter. With an empty page list
 * the grid gets no layout manager or adapter. Any exception inside the try block is printed and
 * swallowed, so the inflated layout is always returned.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltadex.hd.hdcamera.Adapter.pageAdapter;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Defaultdata;

public class fragmentpages extends Fragment {
    RecyclerView Rvstickerlist;

    public fragmentpages() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        // This read is outside the try block, so the fragment must be created with an arguments
        // bundle.
        int position = getArguments().getInt("position");

        try {

            if (Defaultdata.getInstance().pagelist.size() > 0) {
                Rvstickerlist = view.findViewById(R.id.Rvthumbnails);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                Rvstickerlist.setLayoutManager(gridLayoutManager);
                Rvstickerlist.setHasFixedSize(true);

                pageAdapter pageAdapter = new pageAdapter(
                        getActivity(), Defaultdata.getInstance().pagelist.get(position).getList());
                Rvstickerlist.setAdapter(pageAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
