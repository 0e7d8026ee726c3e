/*
 * Binds FragmentCrop's list and seek bar fields to views in the inflated layout and clears them
 * again on unbind. ButterKnife.bind creates this object, and the fragment's fields are the state
 * both methods share.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltadex.hd.hdcamera.R;

public class FragmentCrop_ViewBinding implements Unbinder {
    private FragmentCrop target;

    @UiThread
    public FragmentCrop_ViewBinding(FragmentCrop target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or its view has another type, so
        // the layout must contain both views.
        target.rvCropList = Utils.findRequiredViewAsType(source, R.id.rvCropList, "field 'rvCropList'", RecyclerView.class);
        target.seekBaralpha = Utils.findRequiredViewAsType(source, R.id.seekBaralpha, "field 'seekBaralpha'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCrop target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCropList = null;
        target.seekBaralpha = null;
    }
}
