/*
 * Base for the editor tests: before each test it prepares the app, writes a photo, stores its Uri
 * in Defaultdata for MainActivity to load, starts MainActivity and waits until the background
 * image shows. Subclasses then drive the editor through tool, panelView and synthetic taps, and
 * inspect stickers by drawing them into a bitmap with render and count.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static com.meltadex.hd.hdcamera.AppTestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.meltadex.hd.hdcamera.AppTestSupport;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Defaultdata;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts MainActivity as the home screen does, on a photo, and offers the person's gestures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestBase {
    MainActivity activity;

    @Before
    public void startEditor() throws Exception {
        AppTestSupport.prepareApp();
        // Must be set before the activity is built, since the activity loads this Uri.
        Defaultdata.getInstance().uri = Uri.fromFile(AppTestSupport.writePhoto("photo.png"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
        // The photo loads asynchronously; the idles around the wait let startup and follow-up work
        // run.
        waitFor(() -> activity.fragment != null && activity.fragment.imgBg != null && activity.fragment.imgBg.getDrawable() != null);
        idle(600);
    }

    /** Taps the tool at this position of the tools row. */
    void tool(int position) {
        activity.rvEditor.getChildAt(position).findViewById(R.id.rlevent).performClick();
        idle(400);
    }

    View panelView(int id) {
        // Callers must have opened a panel first; with no fragment in flModule the next line
        // throws.
        Fragment panel = activity.getSupportFragmentManager().findFragmentById(R.id.flModule);
        return panel.getView().findViewById(id);
    }

    /** A touch at (x, y), down then up, at the given time. */
    static void tap(View view, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 10 ms after the down at the same point; callers pass explicit times when
        // two taps must count as a double tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tap(View view, float x, float y) {
        tap(view, x, y, SystemClock.uptimeMillis());
    }

    /** Touches the colour bar at the given fraction of its width. */
    static void pickColor(View colorBar, float fraction) {
        // Touches the vertical middle; on a 700 pixel bar, a fraction of 1/7 lands at x = 100.
        tap(colorBar, colorBar.getWidth() * fraction, colorBar.getHeight() / 2f);
    }

    static Bitmap render(Sticker sticker) {
        // A 20 pixel margin on every side keeps anything drawn just past the sticker's bounds,
        // such as a shadow, inside the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth() + 40, sticker.getHeight() + 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(20, 20);
        sticker.draw(canvas);
        return bitmap;
    }

    /** How many pixels of the sticker, drawn alone, have exactly this colour. */
    static int count(Sticker sticker, int color) {
        Bitmap bitmap = render(sticker);
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only exact ARGB matches count, so blended edge pixels are left out.
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    Bitmap shownPhoto() {
        // Assumes imgBg holds a BitmapDrawable; anything else makes the cast throw.
        return ((BitmapDrawable) activity.fragment.imgBg.getDrawable()).getBitmap();
    }
}
