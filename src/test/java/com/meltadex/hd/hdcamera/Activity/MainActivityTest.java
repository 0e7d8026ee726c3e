package com.meltadex.hd.hdcamera.Activity;

import static com.meltadex.hd.hdcamera.AppTestSupport.idle;
import static com.meltadex.hd.hdcamera.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.AppTestSupport;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Defaultdata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void startEditor() throws Exception {
        AppTestSupport.prepareApp();
        Defaultdata.getInstance().uri = Uri.fromFile(AppTestSupport.writePhoto("photo.png"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600);
        waitFor(() -> activity.fragment != null && activity.fragment.imgBg != null && activity.fragment.imgBg.getDrawable() != null);
        idle(600);
    }

    @Test
    public void showsThePickedImageAndFiveTools() {
        Bitmap shown = ((BitmapDrawable) activity.fragment.imgBg.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(2, shown.getHeight() / 2));
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() - 2, shown.getHeight() / 2));
        activity.rvEditor.measure(0, 0);
        activity.rvEditor.layout(0, 0, 1000, 200);
        assertEquals(5, activity.rvEditor.getAdapter().getItemCount());
        TextView name = activity.rvEditor.getChildAt(4).findViewById(R.id.tvFunName);
        assertEquals("Layer", name.getText().toString());
        assertTrue(activity.Rlscreen.getWidth() > 0);
    }
}
