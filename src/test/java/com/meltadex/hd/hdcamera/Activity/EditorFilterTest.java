/*
 * Robolectric tests of the editor's filter and frame tools, built on EditorTestBase. runFilter
 * drives a whole round trip: it opens the filter panel, taps a row, and checks which screen and
 * request code were started. It then runs that screen to confirm it finishes with RESULT_OK and
 * passes that result back to the editor.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.customlib.sketcheffect.Sketch.colorfilter.ActivitySketch;
import com.customlib.sketcheffect.Sketch.colorfilter.FilterImageActivity;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Defaultdata;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class EditorFilterTest extends EditorTestBase {

    /** Taps a row of the filter panel, runs the filter screen it starts and hands its result back. */
    void runFilter(int row, Class<? extends Activity> screen, int requestCode) {
        tool(0);
        assertEquals(View.VISIBLE, activity.llfilter.getVisibility());
        activity.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        Activity filter = Robolectric.buildActivity(screen, started.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result data is null, so the test checks only what the editor does with RESULT_OK for
        // that request code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle(400);
    }

    int leftMiddle() {
        Bitmap shown = shownPhoto();
        return shown.getPixel(4, shown.getHeight() / 2);
    }

    @Test
    public void colourFiltersChangeThePhotoEachInItsOwnWay() {
        assertEquals(Color.BLUE, leftMiddle());
        // colorful turns the channels round: blue becomes red
        runFilter(R.id.llcolorful, FilterImageActivity.class, 77);
        assertEquals(Color.RED, leftMiddle());
        // mixture takes the negative: red becomes cyan
        runFilter(R.id.llmixture, FilterImageActivity.class, 77);
        // Filters stack: mixture works on the red left by colorful, not on the original blue, so
        // 0xFFFF0000 inverted per channel gives 0xFF00FFFF.
        assertEquals(Color.CYAN, leftMiddle());
    }

    @Test
    public void sketchTurnsThePhotoIntoGreyPencil() {
        runFilter(R.id.llsketchful, ActivitySketch.class, 101);
        int pixel = leftMiddle();
        assertNotEquals(Color.BLUE, pixel);
        // Equal red, green and blue channels mean a grey, and a pixel other than blue shows that
        // the sketch changed the photo.
        assertEquals(Color.red(pixel), Color.blue(pixel));
        assertEquals(Color.red(pixel), Color.green(pixel));
    }

    @Test
    public void frameShowsOverThePhotoAndTheFirstEntryHidesIt() {
        tool(3);
        RecyclerView frames = activity.findViewById(R.id.rvCropList);
        assertEquals(3, frames.getAdapter().getItemCount());
        // Child 1 is a real frame, while child 0 acts as a no-frame entry that hides imgframe
        // again.
        frames.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.imgframe.getVisibility());
        assertNotNull(activity.imgframe.getDrawable());
        frames.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.imgframe.getVisibility());

        // Reloading the asset lists afterwards checks their sizes: eight sticker pages, and three
        // frames in the first frame group.
        Defaultdata.getInstance().getstickerfromasset(activity);
        Defaultdata.getInstance().getframefromasset(activity);
        assertEquals(8, Defaultdata.getInstance().pagelist.size());
        assertEquals(3, Defaultdata.getInstance().Framelist.get(0).getList().length);
    }
}
