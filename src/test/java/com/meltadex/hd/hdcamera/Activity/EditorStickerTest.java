/*
 * Drives the editor's sticker tool and the online sticker library under Robolectric. Tests open
 * the sticker panel with tool(2), tap a thumbnail through tapFirstSticker, and then check the
 * selected sticker, the panel's visibility or the sticker's pixels. The online cases build
 * ActivityOnlineSticker from the intent the editor starts and pass the library's result intent
 * back with receiveResult. The failure cases aim the download or the feed at an address expected
 * to refuse connections.
 */
package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static com.meltadex.hd.hdcamera.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meltadex.hd.hdcamera.Adapter.StickerAdapter;
import com.meltadex.hd.hdcamera.AppTestSupport;
import com.meltadex.hd.hdcamera.R;
import com.sun.net.httpserver.HttpServer;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class EditorStickerTest extends EditorTestBase {

    /** Taps the first sticker of the page that the pager in this root shows. */
    static void tapFirstSticker(View root) {
        ViewPager pager = root.findViewById(R.id.viewpager);
        // The current item number doubles as a child index, which finds the shown page only while
        // the pager's children are in page order.
        RecyclerView grid = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.Rvthumbnails);
        grid.getChildAt(0).findViewById(R.id.imgShape).performClick();
    }

    @Test
    public void stickerPanelHasEightTabsAndATapAddsThatSticker() {
        // Position 2 is the Sticker tool in the order Filters, Text, Sticker, Frame, Layer.
        tool(2);
        assertEquals(View.VISIBLE, activity.Llsticker.getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] names = {"Text", "Turban", "Goggles", "Mask", "Beard", "Tatoo", "Hair", "Cap"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
        tapFirstSticker(activity.Llsticker);
        // Picking a thumbnail adds a selected DrawableSticker and also hides the panel.
        assertTrue(activity.stickerView.getCurrentSticker() instanceof DrawableSticker);
        assertEquals(View.GONE, activity.Llsticker.getVisibility());
    }

    @Test
    public void tappingADrawableStickerOpensItsTransparencyAndColourSliders() {
        tool(2);
        tapFirstSticker(activity.Llsticker);
        Sticker sticker = activity.stickerView.getCurrentSticker();
        RectF bound = sticker.getMappedBound();
        // Tapping the centre of the mapped bound selects the sticker without hitting a corner
        // icon, which opens the sliders.
        tap(activity.stickerView, bound.centerX(), bound.centerY());
        idle(100);
        assertEquals(View.VISIBLE, activity.llseekbar.getVisibility());

        // One seventh of the colour bar's width is where these tests expect pure red.
        pickColor(activity.colorSeekBar, 1 / 7f);
        // render draws the sticker 20 pixels in, so its centre pixel sits at 20 plus half its
        // size; a 96 by 96 sticker is read at (68, 68).
        int middle = render(sticker).getPixel(20 + sticker.getWidth() / 2, 20 + sticker.getHeight() / 2);
        assertEquals(Color.RED, middle);
        activity.seekBartransparent.setProgress(0);
        // For stickers, progress 0 is the fully transparent end of the slider.
        assertEquals(0, count(sticker, Color.RED));
    }

    @Test
    public void deletingAStickerClosesTheOpenPanel() {
        tool(1);
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        RectF bound = activity.stickerView.getCurrentSticker().getMappedBound();
        // The top-left corner of the bound holds the delete icon; removing the only sticker must
        // leave none selected and close the text panel.
        tap(activity.stickerView, bound.left, bound.top);
        assertEquals(null, activity.stickerView.getCurrentSticker());
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
    }

    @Test
    public void onlineStickerFromTheLibraryIsDownloadedAndAdded() throws Exception {
        HttpServer server = AppTestSupport.startFeedServer();
        try {
            tool(2);
            activity.findViewById(R.id.tvonlinesticker).performClick();
            // receiveResult later needs this same intent, since it matches a result to the request
            // that started it.
            Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
            ActivityController<ActivityOnlineSticker> controller = Robolectric.buildActivity(ActivityOnlineSticker.class, open).setup();
            ActivityOnlineSticker library = controller.get();
            TabLayout tabs = library.findViewById(R.id.tabs);
            waitFor(() -> tabs.getTabCount() == 2);
            assertEquals("Love", tabs.getTabAt(0).getText().toString());
            idle(400);
            tapFirstSticker(library.findViewById(android.R.id.content));
            assertTrue(library.isFinishing());
            Intent result = shadowOf(library).getResultIntent();
            assertTrue(result.getStringExtra("stickerurl").endsWith("/stickers/Love/heart1.png"));

            // The editor downloads the returned URL and adds the image as a DrawableSticker; the
            // test expects it to be 96 pixels wide.
            shadowOf(activity).receiveResult(open, Activity.RESULT_OK, result);
            waitFor(() -> activity.stickerView.getCurrentSticker() instanceof DrawableSticker);
            assertEquals(96, activity.stickerView.getCurrentSticker().getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedStickerDownloadAddsNothing() throws Exception {
        tool(2);
        activity.findViewById(R.id.tvonlinesticker).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("stickerurl", "http://localhost:9/x.png"));
        // The closing of the dialog shown during the download marks the end of the attempt.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.stickerView.getCurrentSticker());
    }

    @Test
    public void stickerListOverResourceIdsShowsAndReturnsThem() throws Exception {
        ActivityOnlineSticker library = Robolectric.buildActivity(ActivityOnlineSticker.class).setup().get();
        RecyclerView list = new RecyclerView(library);
        list.setLayoutManager(new LinearLayoutManager(library));
        list.setAdapter(new StickerAdapter(library, new int[]{R.drawable.ic_save_default}));
        // A plain 200 is an UNSPECIFIED measure spec of size 200, as that mode's bits are zero;
        // the layout pass then makes the list create its first row.
        list.measure(200, 200);
        list.layout(0, 0, 200, 200);
        ImageView image = list.getChildAt(0).findViewById(R.id.imgShape);
        waitFor(() -> image.getDrawable() != null);
        image.performClick();
        // For a resource item, the returned stickerurl ends in a slash and the resource id.
        assertTrue(shadowOf(library).getResultIntent().getStringExtra("stickerurl").endsWith("/" + R.drawable.ic_save_default));
    }

    @Test
    public void unreachableStickerFeedLeavesTheLibraryEmpty() throws Exception {
        // Set before the library starts, so the feed request it makes at startup fails.
        AppTestSupport.setFeedUrl("http://localhost:9/");
        ActivityOnlineSticker library = Robolectric.buildActivity(ActivityOnlineSticker.class).setup().get();
        ViewPager pager = library.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // A failed feed still installs a pager adapter, with zero pages.
        assertEquals(0, pager.getAdapter().getCount());
    }
}
