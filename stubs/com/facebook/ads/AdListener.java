// Stand-in for the ad service's SDK (com.facebook.ads), which is not rebuilt here: it lets the app's ad code run,
// with only the members that the app calls.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
