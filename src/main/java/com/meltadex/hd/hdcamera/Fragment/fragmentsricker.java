/*
 * Turns the JSON images string of one Defaultdata.stickerlist entry, chosen by the "position"
 * argument, into a list of "url" strings. It shows them in a three-column grid through
 * StickerAdapter, and the grid and adapter are set up whether or not parsing succeeds.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltadex.hd.hdcamera.Adapter.StickerAdapter;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Defaultdata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class fragmentsricker extends Fragment {
    RecyclerView Rvstickerlist;

    public fragmentsricker() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab1, container, false);
        int position = getArguments().getInt("position");

        ArrayList<String> listimg = new ArrayList<>();
        try {
            // Each array element must be an object with a "url" string. A JSONException ends
            // parsing but keeps the URLs read so far, so if the third element lacks "url" the grid
            // shows two images. Only JSONException is caught here, so position must be a valid
            // index.
            JSONArray jsonArray = new JSONArray(Defaultdata.stickerlist.get(position).images);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                listimg.add(obj.getString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Rvstickerlist = view.findViewById(R.id.Rvthumbnails);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        Rvstickerlist.setLayoutManager(gridLayoutManager);
        Rvstickerlist.setHasFixedSize(true);

        StickerAdapter stickerAdapter = new StickerAdapter(
                getActivity(), listimg);
        Rvstickerlist.setAdapter(stickerAdapter);

        return view;
    }
}
