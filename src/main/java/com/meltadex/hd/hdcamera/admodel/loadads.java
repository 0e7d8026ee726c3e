/*
 * Banner ad factory behind a lazily made singleton. Each addbanner call creates a new 50-dp-high
 * banner AdView for the activity, starts its load and returns it, so the caller only has to add
 * the view.
 */
package com.meltadex.hd.hdcamera.admodel;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.meltadex.hd.hdcamera.R;

/**
 * Banner ads: addbanner returns a loading banner view for the caller to place.
 */
public class loadads {
    private static loadads mInstance = null;

    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    public View addbanner(Activity activity) {
        AdView adView = new AdView(activity, activity.getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }
}
