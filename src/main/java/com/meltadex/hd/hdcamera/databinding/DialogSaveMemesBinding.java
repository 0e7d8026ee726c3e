/*
 * View holder for the save dialog layout, built by DataBinderMapper when the inflated layout id is
 * dialog_save_memes. The constructor looks up each view once from the root and keeps it in a final
 * field. The binding has no variables or observed fields, so its dirty-flag methods only track
 * whether a rebind is pending.
 */
package com.meltadex.hd.hdcamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.R;

/** Written by hand in place of the class the data-binding compiler would generate for dialog_save_memes.xml. */
public class DialogSaveMemesBinding extends ViewDataBinding {
    public final View layoutCloseDialog;
    public final LinearLayout btnSaveDefault;
    public final ImageView ivSaveDefault;
    public final TextView tvSaveDefault;
    public final TextView tvSaveNormal;
    public final LinearLayout btnSave1o5X;
    public final ImageView ivSave1o5X;
    public final TextView tvSave1o5X;
    public final TextView tvSaveLarge;
    public final LinearLayout btnSave2X;
    public final ImageView ivSave2X;
    public final TextView tvSave2X;
    public final TextView tvSaveExtraLarge;
    public final View btnSaveImage;

    /**
     * Starts non-zero, so hasPendingBindings reports true until executeBindings first runs;
     * invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public DialogSaveMemesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        layoutCloseDialog = root.findViewById(R.id.layoutCloseDialog);
        btnSaveDefault = root.findViewById(R.id.btnSaveDefault);
        ivSaveDefault = root.findViewById(R.id.ivSaveDefault);
        tvSaveDefault = root.findViewById(R.id.tvSaveDefault);
        tvSaveNormal = root.findViewById(R.id.tvSaveNormal);
        btnSave1o5X = root.findViewById(R.id.btnSave1o5X);
        ivSave1o5X = root.findViewById(R.id.ivSave1o5X);
        tvSave1o5X = root.findViewById(R.id.tvSave1o5X);
        tvSaveLarge = root.findViewById(R.id.tvSaveLarge);
        btnSave2X = root.findViewById(R.id.btnSave2X);
        ivSave2X = root.findViewById(R.id.ivSave2X);
        tvSave2X = root.findViewById(R.id.tvSave2X);
        tvSaveExtraLarge = root.findViewById(R.id.tvSaveExtraLarge);
        btnSaveImage = root.findViewById(R.id.btnSaveImage);
        // Tagging the root lets this binding be found again from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take, so a read on another thread sees a consistent value.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
