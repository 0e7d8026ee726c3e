/*
 * Connects FragmentImage.imgBg to the view with id img when ButterKnife binds the fragment, and
 * nulls it again on unbind.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltadex.hd.hdcamera.R;

public class FragmentImage_ViewBinding implements Unbinder {
    private FragmentImage target;

    @UiThread
    public FragmentImage_ViewBinding(FragmentImage target, View source) {
        this.target = target;

        // Throws if the layout has no img view or if that view is not an ImageView.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentImage target = this.target;
        // Unbinding twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBg = null;
    }
}
