/*
 * Tests the home screen: its six buttons and native ad slot, the intent each button starts, the
 * results it gets back from the gallery, camera and editor, saving the final image through Common,
 * and the more-apps feed. Every test prepares the app, starts a local feed server and builds
 * HomeScreenActivity, and the server is stopped after each test. click taps a view and returns the
 * next activity that tap started.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static com.meltadex.hd.hdcamera.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.meltadex.hd.hdcamera.AppTestSupport;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;
import com.meltadex.hd.hdcamera.View.Defaultdata;
import com.meltadex.hd.hdcamera.View.NativeView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenActivityTest {
    /**
     * Serves the feed the activity loads at startup.
     */
    HttpServer server;
    HomeScreenActivity activity;

    @Before
    public void start() throws Exception {
        AppTestSupport.prepareApp();
        server = AppTestSupport.startFeedServer();
        activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle(100);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        idle(10);
        // Returns null when the click started nothing, which later tests use as a check.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsSixButtonsAndTheNativeAd() {
        for (int id : new int[]{R.id.btnEditor, R.id.btncamera, R.id.btnPIP, R.id.btnmywork, R.id.cvshare, R.id.cvrate}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        LinearLayout container = activity.findViewById(R.id.llnativead);
        // The ad view is added as the container's first child once it loads.
        assertTrue(container.getChildAt(0) instanceof NativeAdLayout);
    }

    @Test
    public void nativeAdOfAnotherTypeFails() {
        // A one-element array lets the callback write a result; it stays null if the fail callback
        // never runs.
        final String[] failed = {null};
        NativeView.getInstance().NativeAds(activity, 2, "x", new NativeView.MyCallback() {
            public void callbackCallFail(String msg) {
                failed[0] = msg;
            }

            public void callbackCallClose() {
            }

            public void callbackCallSuccess(View adView) {
                throw new AssertionError("no ad of type 2");
            }
        });
        // A request for type 2 fails with an empty message.
        assertEquals("", failed[0]);
    }

    @Test
    public void aSecondAdRequestWhileTheFirstLoadsShowsOneAd() {
        final int[] shown = {0};
        NativeView.MyCallback callback = new NativeView.MyCallback() {
            public void callbackCallFail(String msg) {
            }

            public void callbackCallClose() {
            }

            public void callbackCallSuccess(View adView) {
                shown[0]++;
            }
        };
        // Both requests are made before either can load; running ten main-looper tasks lets them
        // finish, and only one success callback may follow.
        NativeView.getInstance().NativeAds(activity, 1, "x", callback);
        NativeView.getInstance().NativeAds(activity, 1, "x", callback);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, shown[0]);
    }

    @Test
    public void eachButtonStartsItsIntent() {
        assertEquals(Intent.ACTION_PICK, click(R.id.btnEditor).getAction());
        assertEquals(Intent.ACTION_PICK, click(R.id.btnPIP).getAction());
        Intent camera = click(R.id.btncamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera gets a content Uri to write into, not a file Uri.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        assertEquals(ActivityMyStudio.class.getName(), click(R.id.btnmywork).getComponent().getClassName());
        // Share starts a chooser; the share intent itself rides in EXTRA_INTENT, and its text ends
        // with the app's store id.
        Intent share = click(R.id.cvshare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.meltadex.hd.hdcamera"));
        assertEquals("market://details?id=com.meltadex.hd.hdcamera", click(R.id.cvrate).getDataString());
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/details?id=com.meltadex.hd.hdcamera";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered only for the web page, and checkActivities makes starting an
        // intent with no handler throw; the market Uri therefore fails and the activity falls back
        // to the web address.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, click(R.id.cvrate).getDataString());
    }

    @Test
    public void galleryAndCameraResultsOpenTheEditor() {
        Intent pick = click(R.id.btnEditor);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery answer's data Uri becomes the shared Defaultdata uri before MainActivity
        // starts.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, Defaultdata.getInstance().uri);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intent camera = click(R.id.btncamera);
        // The camera answer carries no data; the Uri comes from the file the activity chose
        // earlier.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(activity.camerafile), Defaultdata.getInstance().uri);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorResultSavesTheDoubleSizeJpegAndOpensThePreview() {
        Intent pick = click(R.id.btnEditor);
        // Going through the pick first yields the editor intent that receiveResult needs to match
        // the editor's answer.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/1")));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // Common.bitmap holds the picture the editor returns; here it is 100 by 80.
        Common.getInstance().bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent());
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The 2X option doubles both sides, so 100 by 80 becomes 200x160.
        assertEquals("200x160", ((android.widget.TextView) dialog.findViewById(R.id.tvSave2X)).getText().toString());
        dialog.findViewById(R.id.btnSave2X).performClick();
        dialog.findViewById(R.id.btnSaveImage).performClick();

        File saved = Common.getInstance().file;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Editor"), saved.getParentFile());
        // The name is photo, eight digits, an underscore, six digits, then .jpg.
        assertTrue(saved.getName().matches("photo\\d{8}_\\d{6}\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(200, written.getWidth());
        assertEquals(160, written.getHeight());
        assertEquals(ActivityPriviewIMage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSaveOpensNoPreview() throws Exception {
        // A plain file named Photo Editor takes the folder's place, so the save cannot create its
        // directory and fails.
        new File(Environment.getExternalStorageDirectory(), "Photo Editor").createNewFile();
        // Cleared first so that a null afterwards shows the failed save set no file.
        Common.getInstance().file = null;
        Common.getInstance().savefinalImage(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), activity);
        assertNull(Common.getInstance().file);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsFeedFillsTheListAndTheLoopingBanner() throws Exception {
        RecyclerView list = activity.findViewById(R.id.rvmoreapp);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // With the two feed apps, the looping banner's adapter reports four pages and starts on
        // page 1.
        assertEquals(4, activity.vpbanner.getAdapter().getCount());
        assertEquals(1, activity.vpbanner.getCurrentItem());
        list.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.apptwo", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here an intent with no handler throws; the second click must start nothing and not
        // throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableFeedLeavesTheListEmpty() throws Exception {
        // Stopping the server first leaves its port closed, so the new activity's feed request
        // fails and both list and banner stay empty.
        server.stop(0);
        AppTestSupport.setFeedUrl("http://localhost:" + server.getAddress().getPort() + "/");
        HomeScreenActivity second = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView list = second.findViewById(R.id.rvmoreapp);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, second.vpbanner.getAdapter().getCount());
    }
}
