package android.databinding;

import android.view.View;

import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.databinding.DialogSaveMemesBinding;

/**
 * Written by hand in place of the class the data-binding compiler generates into every app.
 * DataBindingUtil does "new DataBinderMapper()" and ViewDataBinding reads TARGET_MIN_SDK.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_save_memes) {
            return new DialogSaveMemesBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
