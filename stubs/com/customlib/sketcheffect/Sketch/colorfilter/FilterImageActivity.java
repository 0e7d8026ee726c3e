// Working replacement for the sketch-effect library (not served by any registry), with only the members that the app calls.
package com.customlib.sketcheffect.Sketch.colorfilter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

/**
 * disposeBitmap starts this screen for result 77; it applies filter index (1 texture, 2 blender,
 * 3 colorful, 4 mixture, 5 insta) to the handed bitmap in place and returns RESULT_OK.
 */
public class FilterImageActivity extends Activity {
    public static final int REQUEST_CODE = 77;
    private static Bitmap source;

    public static void disposeBitmap(Activity activity, Bitmap bitmap, int index) {
        source = bitmap;
        activity.startActivityForResult(new Intent(activity, FilterImageActivity.class).putExtra("index", index), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFilter(source, getIntent().getIntExtra("index", 0));
        setResult(RESULT_OK);
        finish();
    }

    static void applyFilter(Bitmap bitmap, int index) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                int a = Color.alpha(p), r = Color.red(p), g = Color.green(p), b = Color.blue(p);
                int gray = (r * 30 + g * 59 + b * 11) / 100;
                switch (index) {
                    case 1: // texture: a canvas weave darkens every other 4-pixel cell
                        if (((x / 4) + (y / 4)) % 2 == 0) {
                            r = r * 3 / 4;
                            g = g * 3 / 4;
                            b = b * 3 / 4;
                        }
                        break;
                    case 2: // blender: half and half with a gradient from orange to purple
                        int t = 255 * y / Math.max(1, height - 1);
                        r = (r + 255 - t / 2) / 2;
                        g = (g + 128 - t / 2) / 2;
                        b = (b + t) / 2;
                        break;
                    case 3: // colorful: the channels rotate, red to green to blue
                        int red = r;
                        r = b;
                        b = g;
                        g = red;
                        break;
                    case 4: // mixture: the negative
                        r = 255 - r;
                        g = 255 - g;
                        b = 255 - b;
                        break;
                    case 5: // insta: sepia
                        r = Math.min(255, gray + 40);
                        g = Math.min(255, gray + 20);
                        b = Math.max(0, gray - 20);
                        break;
                    default:
                        break;
                }
                pixels[y * width + x] = Color.argb(a, r, g, b);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
