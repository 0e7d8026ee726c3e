/*
 * Covers the editor screen itself, started by the base class: the shown photo and its five tools,
 * the marker on the tapped tool, the layer sliders, how done and back close a panel before
 * leaving, and the settings dialog after a denied camera permission.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends EditorTestBase {

    @Test
    public void showsThePickedImageAndFiveTools() {
        Bitmap shown = shownPhoto();
        // The test photo is expected blue at its left edge and green at its right, so it is shown
        // unmirrored.
        assertEquals(Color.BLUE, shown.getPixel(2, shown.getHeight() / 2));
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() - 2, shown.getHeight() / 2));
        assertEquals(5, activity.rvEditor.getAdapter().getItemCount());
        // This order fixes the positions tool() uses in every editor test.
        String[] names = {"Filters", "Text", "Sticker", "Frame", "Layer"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) activity.rvEditor.getChildAt(i).findViewById(R.id.tvFunName)).getText().toString());
        }
    }

    @Test
    public void theTappedToolCarriesTheMarker() {
        tool(3);
        for (int i = 0; i < 5; i++) {
            int marker = activity.rvEditor.getChildAt(i).findViewById(R.id.tvtab).getVisibility();
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, marker);
        }
    }

    @Test
    public void layerToolPointsTheSlidersAtTheLayer() {
        tool(4);
        assertEquals(View.VISIBLE, activity.llseekbar.getVisibility());
        activity.seekBartransparent.setProgress(51);
        // Progress maps to alpha over 255, so 51 / 255 gives 0.2.
        assertEquals(0.2f, activity.layer.getAlpha(), 0.001f);
        pickColor(activity.colorSeekBar, 1 / 7f);
        assertEquals(Color.RED, ((ColorDrawable) activity.layer.getBackground()).getColor());
    }

    @Test
    public void doneClosesAnOpenPanelElseReturnsTheCapturedPicture() {
        tool(0);
        // With a panel open, done only closes it and the activity stays.
        activity.imgdone.performClick();
        assertEquals(View.GONE, activity.llfilter.getVisibility());
        assertFalse(activity.isFinishing());

        // With nothing open, done captures Rlscreen at its own size into Common.bitmap and
        // finishes with RESULT_OK.
        activity.imgdone.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.Rlscreen.getWidth(), Common.getInstance().bitmap.getWidth());
        assertEquals(activity.Rlscreen.getHeight(), Common.getInstance().bitmap.getHeight());
    }

    @Test
    public void backClosesAnOpenPanelElseAsksToDiscard() {
        tool(2);
        // Back first closes the open sticker panel and shows no dialog.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.Llsticker.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Both imgback and back ask the same discard question; no keeps editing, yes finishes.
        activity.imgback.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Discard this Change ?", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permanentlyDeniedPermissionShowsTheSettingsDialog() {
        // Denied before the second editor starts, so Dexter launches its request screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // The camera request is answered with -1, which is PackageManager.PERMISSION_DENIED.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        idle(100);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Drains the earlier starts so the next one read is the one the dialog makes.
        while (shadowOf(second).getNextStartedActivity() != null) {
            // the system's permission request, already answered above
        }
        // The positive button opens this app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent settings = shadowOf(second).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.meltadex.hd.hdcamera", settings.getDataString());
    }
}
