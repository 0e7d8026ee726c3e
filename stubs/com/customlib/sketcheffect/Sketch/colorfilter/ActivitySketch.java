// Working replacement for the sketch-effect library (not served by any registry), with only the members that the app calls.
package com.customlib.sketcheffect.Sketch.colorfilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

/**
 * Turns ConstantFilters' bitmap into a pencil sketch (dark strokes where the brightness changes,
 * white paper elsewhere), stores it back there and returns RESULT_OK.
 */
public class ActivitySketch extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstantFilters.getInstance().bitmap = sketch(ConstantFilters.getInstance().bitmap);
        setResult(RESULT_OK);
        finish();
    }

    static Bitmap sketch(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = (Color.red(pixels[i]) * 30 + Color.green(pixels[i]) * 59 + Color.blue(pixels[i]) * 11) / 100;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int dx = x + 1 < width ? gray[i + 1] - gray[i] : 0;
                int dy = y + 1 < height ? gray[i + width] - gray[i] : 0;
                int shade = 255 - Math.min(255, 3 * (Math.abs(dx) + Math.abs(dy)));
                // a light wash of the original tone keeps flat areas from going blank
                shade = Math.min(shade, 200 + gray[i] / 5);
                pixels[i] = Color.rgb(shade, shade, shade);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
