// Stand-in for the ad service's SDK (com.facebook.ads), which is not rebuilt here: it lets the app's ad code run,
// with only the members that the app calls.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
