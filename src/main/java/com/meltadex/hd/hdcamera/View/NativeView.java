/*
 * Loads a native ad from Facebook's Audience Network and gives the caller a filled view through
 * MyCallback. NativeAds picks the network by adType: 1 loads a Facebook ad using ad_setting as the
 * placement id, and any other value reports failure at once with an empty message. When the
 * current ad loads, inflateAd inflates the layouts, binds the ad's text, registers clickable views
 * and sends the outer NativeAdLayout to callbackCallSuccess. Load errors go to callbackCallFail.
 * The callback and the ad are shared fields, so each new request replaces both.
 */
package com.meltadex.hd.hdcamera.View;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeView {
    private static NativeView mInstance = null;
    /**
     * The most recent ad requested. onAdLoaded compares incoming ads against it.
     */
    private NativeAd nativeAd;
    private LinearLayout adView;
    /**
     * onError does not compare the ad, so an error from an earlier load reaches whichever callback
     * is current.
     */
    private MyCallback myCallback;

    public interface MyCallback {
        void callbackCallFail(String msg);
        void callbackCallClose();
        void callbackCallSuccess(View adView);
    }

    public void NativeAds(@NonNull Activity activity, @NonNull int adType, @NonNull String ad_setting, @NonNull MyCallback callback){
        myCallback =callback;
        switch (adType){
            // Any adType other than 1 fails immediately, so the caller can fall back.
            default:
                if (myCallback != null){
                    myCallback.callbackCallFail("");
                }
                break;
            case 1:
//           facebook ads
                FacebookAds(activity,ad_setting);
                break;
        }
    }



    private void FacebookAds(Activity activity, String facebookAdsCode){
        // The ad_setting string from NativeAds is used as the placement id.
        nativeAd = new NativeAd(activity, facebookAdsCode);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (myCallback != null){
                    myCallback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A load event for an ad that is no longer the current one is dropped; the current
                // ad's own load shows it.
                if (nativeAd == null || nativeAd != ad){
                    return;
                }
                inflateAd(nativeAd,activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

    }

    private void inflateAd(NativeAd nativeAd ,Activity activity) {

        // Clears any earlier view registration on this ad before registerViewForInteraction binds
        // the new views.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        NativeAdLayout adLayout = (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);
        // Inflated against adLayout only for layout params, then attached explicitly on the next
        // line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_container, adLayout, false);
        adLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is tied to adLayout and placed first in its container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks. The media and icon views
        // receive the ad's image content.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        if (myCallback != null){
            // The outer NativeAdLayout is passed, not adView, and it has no parent yet, so the
            // caller can add it to its own container.
            myCallback.callbackCallSuccess(adLayout);
        }
    }

    /**
     * Created on the first call and then reused, so the callback and ad fields persist between
     * requests.
     */
    public static NativeView getInstance() {
        if (mInstance == null) {
            mInstance = new NativeView();
        }
        return mInstance;
    }
}
