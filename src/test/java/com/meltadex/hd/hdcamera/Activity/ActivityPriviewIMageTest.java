/*
 * Robolectric tests for the preview screen. The setup stores a written photo in Common.file before
 * the activity is built, because onCreate reads it. The click helper taps a view, lets queued work
 * run and returns the next started intent, or null when nothing started.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static com.meltadex.hd.hdcamera.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.meltadex.hd.hdcamera.AppTestSupport;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPriviewIMageTest {
    ActivityPriviewIMage activity;

    @Before
    public void start() throws Exception {
        AppTestSupport.prepareApp();
        Common.getInstance().file = AppTestSupport.writePhoto(new File(Environment.getExternalStorageDirectory(), "Photo Editor/saved.jpg"));
        activity = Robolectric.buildActivity(ActivityPriviewIMage.class).setup().get();
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        idle(10);
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertSharesTheFile(Intent intent, String packagename) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/jpeg", intent.getType());
        assertEquals(packagename, intent.getPackage());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected uri shows the file under external storage mapped by the app's provider,
        // with the space in the folder name escaped as %20.
        assertEquals("content://com.meltadex.hd.hdcamera.provider/external/Photo%20Editor/saved.jpg", uri.toString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void showsTheSavedFileAndGoesBack() throws Exception {
        // Glide loads off the main thread, so the test waits for a drawable instead of checking at
        // once.
        waitFor(() -> activity.Imgoutput.getDrawable() != null);
        assertEquals("saved.jpg", activity.TvTitle.getText().toString());
        activity.Imgback.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesTheFileToAnyAppAndToEachNamedApp() {
        // The chooser carries the real share intent in EXTRA_INTENT, and that intent has no
        // package set.
        assertSharesTheFile(click(R.id.ic_imageshare).getParcelableExtra(Intent.EXTRA_INTENT), null);
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        int[] views = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        for (int i = 0; i < apps.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = apps[i];
            // Registering the package with the shadow package manager makes the installed-app
            // check pass, so each button starts a share pinned to that app.
            shadowOf(activity.getPackageManager()).installPackage(info);
            assertSharesTheFile(click(views[i]), apps[i]);
        }
    }

    @Test
    public void missingAppGivesAToastAndStartsNothing() {
        // No package is installed here, so no activity starts and the toast is the only result.
        assertNull(click(R.id.Slwhtsup));
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
    }
}
