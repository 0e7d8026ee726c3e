/*
 * Sets up a horizontal list panel according to the "task" string in the fragment arguments. For
 * task "2" it shows an alpha seek bar that sends every progress value to MainActivity.setalpha.
 * For task "3" it fills the list with a FrameAdapter over Dataset's framedrawables. ButterKnife
 * injects the views before either branch reads them.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltadex.hd.hdcamera.Activity.MainActivity;
import com.meltadex.hd.hdcamera.Adapter.FrameAdapter;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Dataset;

public class FragmentCrop extends Fragment {

    /**
     * Both fields are filled by FragmentCrop_ViewBinding when ButterKnife.bind runs, so they stay
     * null until onCreateView has bound them.
     */
    @BindView(R.id.rvCropList)
    RecyclerView rvCropList;
    @BindView(R.id.seekBaralpha)
    SeekBar seekBaralpha;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        ButterKnife.bind(this, view);

        String task = null;
        // Errors while reading the arguments, such as a missing Bundle, are caught and printed
        // rather than rethrown.
        try {
            task = getArguments().getString("task");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (task.equals("2")) {
            seekBaralpha.setVisibility(View.VISIBLE);
            // Progress is passed on unchanged and fromUser is not checked, so changes made in code
            // reach setalpha as well.
            seekBaralpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ((MainActivity) getActivity()).setalpha(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        rvCropList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCropList.setHasFixedSize(true);
        // For any task other than "3" the adapter stays null, so the list is laid out but shows no
        // items.
        FrameAdapter adapter = null;
        if (task.equals("3")) {
            adapter = new FrameAdapter(getActivity(), Dataset.getInstance().framedrawables, 3);
        }
        rvCropList.setAdapter(adapter);
        return view;
    }
}
