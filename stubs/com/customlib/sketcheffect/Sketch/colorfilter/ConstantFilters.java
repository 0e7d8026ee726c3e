// Working replacement for the sketch-effect library (not served by any registry), with only the members that the app calls.
package com.customlib.sketcheffect.Sketch.colorfilter;

import android.graphics.Bitmap;

/** Holds the picture handed to ActivitySketch and, once it returns, the sketch made from it. */
public class ConstantFilters {
    private static ConstantFilters mInstance = null;
    public Bitmap bitmap;

    public static ConstantFilters getInstance() {
        if (mInstance == null) {
            mInstance = new ConstantFilters();
        }
        return mInstance;
    }
}
