// Stand-in for the ad service's SDK (com.facebook.ads), which is not rebuilt here: it lets the app's ad code run,
// with only the members that the app calls.
// A plain grey box where the service would draw the ad's icon.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }
}
