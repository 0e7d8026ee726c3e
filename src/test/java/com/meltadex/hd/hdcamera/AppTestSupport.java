package com.meltadex.hd.hdcamera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import feedserver.FeedServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests: permissions, a photo on disk, the feed stand-in, waiting. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Grants the three permissions. Empties FileProvider's static cache of roots, which would
     * otherwise keep an earlier test's folders, and re-enables ButterKnife's click debouncing,
     * which an earlier test's last click may have left waiting for a looper that is gone.
     */
    public static void prepareApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** A PNG whose left half is blue and right half green, in the app's files. */
    public static File writePhoto(String name) throws Exception {
        return writePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), name));
    }

    public static File writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(60, 0, 120, 90);
        canvas.drawColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the feed stand-in on a free port and points the app's feed setting at it. */
    public static HttpServer startFeedServer() throws Exception {
        HttpServer server = FeedServer.start(new File("stubs/feed"), 0);
        setFeedUrl("http://localhost:" + server.getAddress().getPort() + "/");
        return server;
    }

    public static void setFeedUrl(String url) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("feed_url", url).commit();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(50);
        }
        assertTrue("condition never held", condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
