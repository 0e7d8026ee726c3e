// Stand-in for the ad service's SDK (com.facebook.ads), which is not rebuilt here: it lets the app's ad code run,
// with only the members that the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
