/*
 * Robolectric tests for the My Work screen, each starting with two photos written into the "Photo
 * Editor" folder of external storage. Some tests delete files before opening the screen to get the
 * empty and single-image cases. Each test opens the screen through the full activity lifecycle and
 * drives its delete dialog through deleteButton, checking both the list adapter and the files on
 * disk.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMyStudioTest {
    File folder;
    File first, second;

    @Before
    public void saveTwoImages() throws Exception {
        // App setup must run before the photos are written, and this folder is the one the screen
        // lists.
        AppTestSupport.prepareApp();
        folder = new File(Environment.getExternalStorageDirectory(), "Photo Editor");
        first = AppTestSupport.writePhoto(new File(folder, "photo1.jpg"));
        second = AppTestSupport.writePhoto(new File(folder, "photo2.jpg"));
    }

    ActivityMyStudio open() {
        // setup runs create, start and resume, and the idle afterwards lets pending work run
        // before the assertions.
        ActivityMyStudio activity = Robolectric.buildActivity(ActivityMyStudio.class).setup().get();
        idle(100);
        return activity;
    }

    /** Taps the delete mark of the first cell and returns the dialog's button with that text. */
    Button deleteButton(ActivityMyStudio activity, String text) {
        activity.imageList.getChildAt(0).findViewById(R.id.cvDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog layout is read by position: the first child of its content holds the title
        // text first and the row of buttons last.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
        assertEquals("Delete Image", ((TextView) buttons.getChildAt(0)).getText().toString());
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((Button) row.getChildAt(i)).getText().toString().equals(text)) {
                return (Button) row.getChildAt(i);
            }
        }
        // Failing with the missing text makes a changed button label show up directly in the test
        // output.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void listsTheSavedImagesInTwoColumnsWithABanner() {
        ActivityMyStudio activity = open();
        assertEquals(2, activity.imageList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.txt_label.getVisibility());
        LinearLayout banner = activity.findViewById(R.id.llbanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void showsTheLabelWhenNothingIsSaved() {
        first.delete();
        second.delete();
        assertEquals(View.VISIBLE, open().txt_label.getVisibility());
    }

    @Test
    public void yesDeletesTheImage() {
        ActivityMyStudio activity = open();
        deleteButton(activity, "Yes").performClick();
        idle(100);
        assertEquals(1, activity.imageList.getAdapter().getItemCount());
        // The check on disk confirms that Yes removes the file itself, not just the cell.
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void deletingTheLastImageEmptiesTheGrid() {
        second.delete();
        ActivityMyStudio activity = open();
        deleteButton(activity, "Yes").performClick();
        idle(100);
        // With a single photo, deleting it must leave no cells and bring back the empty label, the
        // same state as opening with nothing saved.
        assertEquals(0, activity.imageList.getChildCount());
        assertEquals(View.VISIBLE, activity.txt_label.getVisibility());
    }

    @Test
    public void noKeepsTheImage() {
        ActivityMyStudio activity = open();
        Button no = deleteButton(activity, "No");
        no.performClick();
        // No only dismisses the dialog; both files stay on disk.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, folder.listFiles().length);
    }

    @Test
    public void tapOpensThePreviewOnThatFile() {
        ActivityMyStudio activity = open();
        activity.imageList.getChildAt(1).findViewById(R.id.cvMainClick).performClick();
        assertEquals(ActivityPriviewIMage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The preview reads its picture from Common.file, so tapping the second cell must store
        // files[1] there before the preview starts.
        assertEquals(activity.files[1], Common.getInstance().file);
    }
}
