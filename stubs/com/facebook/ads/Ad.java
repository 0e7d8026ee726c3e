// Stand-in for the ad service's SDK (com.facebook.ads), which is not rebuilt here: it lets the app's ad code run,
// with only the members that the app calls.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
