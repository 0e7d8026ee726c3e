package com.meltadex.hd.hdcamera.admodel;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.meltadex.hd.hdcamera.R;

/**
 * Interstitial gate. showad shows the loaded interstitial and runs the callback once it is closed;
 * with none loaded the callback runs at once and the next interstitial starts loading.
 */
public class fullads {
    private static fullads mInstance = null;
    InterstitialAd interstitialAd;
    MyCallbackfinal myCallback;

    public interface MyCallbackfinal {
        void callbackCallfinal();
    }

    public static fullads getInstance() {
        if (mInstance == null) {
            mInstance = new fullads();
        }
        return mInstance;
    }

    public void showad(Activity activity, MyCallbackfinal myCallbackfinal) {
        myCallback = myCallbackfinal;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            myCallback.callbackCallfinal();
            loadad(activity);
        }
    }

    void loadad(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.interstitial_placement_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The gated work runs only once the ad is closed; the shown ad is used up.
                interstitialAd = null;
                myCallback.callbackCallfinal();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
