/*
 * Exercises the editor's text tool. After the base setup, tool(1) adds a text sticker that stays
 * selected, and tab clicks a control in the open panel fragment and waits. Tests then check the
 * sticker's text, its rendered pixels or sizes, and fields the activity keeps (x, y,
 * borderProgress), as well as double tap, copy and the toast shown when nothing is selected.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.meltadex.hd.hdcamera.R;
import com.xiaopo.flying.sticker.TextSticker1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditorTextTest extends EditorTestBase {
    TextSticker1 sticker;

    @Before
    public void addText() {
        tool(1);
        sticker = (TextSticker1) activity.stickerView.getCurrentSticker();
    }

    void tab(int id) {
        panelView(id).performClick();
        idle(400);
    }

    @Test
    public void textToolAddsAStickerAndTypingReplacesItsText() {
        // The placeholder every new text sticker starts with.
        assertEquals("YOUR TEXT HERE !", sticker.getText());
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        ((EditText) panelView(R.id.edttext)).setText("Hello");
        assertEquals("Hello", sticker.getText());
    }

    @Test
    public void textToolReopensAPlaceholderStickerAndAddsAnotherOtherwise() {
        // While the sticker still holds the placeholder text, the Text tool reselects it; once its
        // text is changed, the tool adds a new placeholder sticker instead.
        activity.onBackPressed();
        tool(1);
        assertEquals(sticker, activity.stickerView.getCurrentSticker());
        ((EditText) panelView(R.id.edttext)).setText("Mine");
        activity.onBackPressed();
        tool(1);
        TextSticker1 added = (TextSticker1) activity.stickerView.getCurrentSticker();
        assertNotSame(sticker, added);
        assertEquals("YOUR TEXT HERE !", added.getText());
    }

    @Test
    public void colourTabsThenTheColourBarChangeTheSelectedText() {
        tab(R.id.llTextColor);
        pickColor(panelView(R.id.seekBarstickercolor), 1 / 7f);
        assertTrue(count(sticker, Color.RED) > 0);
        // the opacity slider is inverted: all the way right is fully transparent
        ((SeekBar) panelView(R.id.seekBarColorPicker)).setProgress(100);
        assertEquals(0, count(sticker, Color.RED));
        ((SeekBar) panelView(R.id.seekBarColorPicker)).setProgress(0);
        assertTrue(count(sticker, Color.RED) > 0);

        tab(R.id.llTextbackground);
        pickColor(panelView(R.id.seekBarstickercolor), 5 / 7f);
        // More blue pixels than the sticker is wide means the background fills more than a single
        // row.
        assertTrue(count(sticker, Color.BLUE) > sticker.getWidth());

        Bitmap before = render(sticker);
        tab(R.id.llTextshadow);
        pickColor(panelView(R.id.seekBarstickercolor), 3 / 7f);
        // sameAs compares pixels, so any change made by the shadow colour breaks equality.
        assertFalse(before.sameAs(render(sticker)));

        before = render(sticker);
        tab(R.id.llborder);
        ((SeekBar) panelView(R.id.borderSeekbar)).setProgress(30);
        // Progress 30 gives a border of 3, so the progress is divided by ten.
        assertEquals(3f, activity.borderProgress, 0f);
        assertFalse(before.sameAs(render(sticker)));
    }

    @Test
    public void shadowSliderMovesTheOffsetThroughFourBands() {
        tab(R.id.llTextshadow);
        SeekBar shadow = (SeekBar) panelView(R.id.seekBarshadowcolor);
        // Each row is {progress, x, y}; at 15 the offset is (-5, 5). The row for 35 comes first so
        // that 0 differs from the value before it, since SeekBar only reports a progress that
        // changes.
        int[][] expected = {{35, 5, 5}, {0, -10, -10}, {5, -5, -5}, {10, 0, 0}, {15, -5, 5}, {20, 0, 0}, {25, 5, -5}};
        for (int[] row : expected) {
            shadow.setProgress(row[0]);
            assertEquals("x at " + row[0], row[1], activity.x);
            assertEquals("y at " + row[0], row[2], activity.y);
        }
    }

    @Test
    public void fontSizeSpacingAndAlignmentApply() {
        int width = sticker.getWidth();
        tab(R.id.llTextstyle);
        RecyclerView fonts = (RecyclerView) panelView(R.id.RvFontlist);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        fonts.getChildAt(0).performClick();
        // Choosing a font re-measures the sticker, so its width changes.
        assertTrue(sticker.getWidth() != width);

        int height = sticker.getHeight();
        tab(R.id.llAddText);
        ((SeekBar) panelView(R.id.seekbartextsize)).setProgress(60);
        assertTrue(sticker.getHeight() > height);
        width = sticker.getWidth();
        ((SeekBar) panelView(R.id.seekbartextspace)).setProgress(50);
        assertTrue(sticker.getWidth() > width);

        // Each press of the align tab moves one step: left, right, centre, then back to left.
        Layout.Alignment[] cycle = {Layout.Alignment.ALIGN_LEFT, Layout.Alignment.ALIGN_RIGHT, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_LEFT};
        for (Layout.Alignment alignment : cycle) {
            tab(R.id.llTextalign);
            assertEquals(alignment, sticker.getTextAlign());
        }
    }

    @Test
    public void withNothingSelectedAToastAsksForAnObject() {
        // A tap near the bottom-left corner of the sticker view, away from the sticker, clears the
        // selection.
        tap(activity.stickerView, 2, activity.stickerView.getHeight() - 2);
        assertEquals(null, activity.stickerView.getCurrentSticker());
        tab(R.id.llTextalign);
        assertEquals("Please select object", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubleTapReopensTheEditorWithTheStickersText() {
        ((EditText) panelView(R.id.edttext)).setText("Hi");
        activity.onBackPressed();
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
        RectF bound = sticker.getMappedBound();
        long now = android.os.SystemClock.uptimeMillis();
        // Two taps 100 ms apart at the same spot count as a double tap; the explicit times keep
        // that gap fixed.
        tap(activity.stickerView, bound.centerX(), bound.centerY(), now);
        tap(activity.stickerView, bound.centerX(), bound.centerY(), now + 100);
        idle(400);
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        assertEquals("Hi", ((EditText) panelView(R.id.edttext)).getText().toString());
    }

    @Test
    public void copyMarkAddsTheTextStickerAgain() {
        RectF bound = sticker.getMappedBound();
        // The top-right corner of the bound holds the copy icon, which adds and selects a new
        // sticker with the same text.
        tap(activity.stickerView, bound.right, bound.top);
        TextSticker1 copy = (TextSticker1) activity.stickerView.getCurrentSticker();
        assertNotSame(sticker, copy);
        assertEquals(sticker.getText(), copy.getText());
    }
}
