/*
 * Keeps one shared instance that loads frame images from the "border" asset folder, lists the
 * files of the "fonts" asset folder, and shows or hides a progress dialog. It also exposes a fixed
 * color palette. The loaders store their last result in public fields as well as returning it.
 * showprogress stores the dialog it opens so that a later hideprogress call can dismiss it.
 */
package com.meltadex.hd.hdcamera.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.meltadex.hd.hdcamera.R;

import java.io.IOException;
import java.io.InputStream;

public class Dataset {
    /**
     * Created on the first getInstance call and then reused for later calls.
     */
    private static Dataset mInstance = null;
    /**
     * Packed ARGB color ints: a color with its top alpha bit set is negative as a signed int. Some
     * entries repeat, so one color can appear at more than one index.
     */
    public static final int[] COLORS = new int[]{-10215914, -5688794, -2520960, -11918502, -8569704, -2968354, -15383712, -14388829, -5649181, -15443406, -14509740, -8532320, -8559096, -2839539, -399457, -9556992, -4568576, -1197159, -14997967, -13746093, -5327169, Color.BLACK, Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.CYAN, Color.MAGENTA, -12566464, -8355712, -8355585, -8323200, -32640, -128, -8323073, -32513, Color.WHITE, -1499549, -769226, -43230, -26624, -16121, -5317, -3285959, -7617718, -11751600, -16738680, -16728876, -16537100, -14575885, -12627531, -10011977, -6543440, -5434281, -3790808, -2604267, -1086464, -28928, -415707, -6382300, -11171025, -13730510, -16750244, -16743537, -16615491, -15374912, -14142061, -12245088, -9823334, Color.BLACK, -16777088, -16744448, -8388608, -8388480, -8355840, -16744320, -8355712, -12566464, Color.BLUE, Color.GREEN, Color.RED, Color.MAGENTA, Color.YELLOW, Color.CYAN};
    /**
     * Each showprogress call replaces this reference, and hideprogress dismisses only the dialog
     * it currently holds.
     */
    AlertDialog alertDialog;
    public String[] fontpath;
    public Drawable[] framedrawables;


    public static Dataset getInstance() {
        if (mInstance == null) {
            mInstance = new Dataset();
        }
        return mInstance;
    }
    /**
     * Index i of the result is the decoded image of the i-th name listed in "border". If listing
     * fails, the previous array is returned, which is null on the first call. If opening a file
     * fails, the loop stops and the remaining slots stay null.
     */
    public Drawable[] getthumb(Activity activity) {
        try {
            String[] framename = activity.getAssets().list("border");
            framedrawables = new Drawable[framename.length];
            for (int i = 0; i < framename.length; i++) {
                InputStream stream = activity.getAssets().open("border/" + framename[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                framedrawables[i] = d;

            }
        } catch (IOException e) {
        }

        return framedrawables;
    }

    /**
     * Returns bare file names inside "fonts", not full asset paths. If listing fails, it returns
     * the previous value, which is null at first.
     */
    public String[] getfont(Activity activity) {
        try {
            fontpath = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontpath;
    }

    public void showprogress(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.progressdialog, null);
        builder.setView(dialogLayout);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The transparent window background lets only the inflated progress layout show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    /**
     * Does nothing if no dialog was shown or it is already closed. Any exception from dismiss is
     * printed, not thrown.
     */
    public void hideprogress() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
