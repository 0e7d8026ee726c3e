/*
 * Checks fullads' gate: showad runs the work at once when no interstitial ad is held, and once the
 * stub ad has loaded, showing it runs the work again and leaves no ad held.
 */
package com.meltadex.hd.hdcamera.admodel;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fulladsTest {

    @Test
    public void gateRunsAtOnceWithoutAnAdAndAfterTheShownAdIsClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        fullads gate = fullads.getInstance();
        gate.interstitialAd = null;
        final int[] runs = {0};
        fullads.MyCallbackfinal work = () -> runs[0]++;

        gate.showad(activity, work);
        assertEquals(1, runs[0]);

        // The stub InterstitialAd reports its load through a post to the main looper, so idling is
        // needed before isAdLoaded turns true.
        idle(10);
        assertTrue(gate.interstitialAd.isAdLoaded());
        gate.showad(activity, work);
        assertEquals(2, runs[0]);
        assertNull(gate.interstitialAd);
    }
}
