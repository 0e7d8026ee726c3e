/*
 * Holds shared editor data: a lazily created instance plus static lists. readfeed fetches a text
 * feed from a base address stored in preferences. requestPermission asks for storage and camera
 * access through Dexter, and sends the user to the app's settings page after a permanent denial.
 * seteditor builds the editor tool entries from two parallel arrays. getstickerfromasset and
 * getframefromasset decode asset images into model lists. Both loaders clear their list first, so
 * calling them again rebuilds the list instead of appending to it.
 */
package com.meltadex.hd.hdcamera.View;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.cropmodel;
import com.meltadex.hd.hdcamera.Rest.model;
import com.meltadex.hd.hdcamera.Rest.wallpaper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.List;

public class Defaultdata {

    private static Defaultdata mInstance = null;
    public static  ArrayList<wallpaper> stickerlist=new ArrayList<>();
    /**
     * funname and funimg are parallel arrays: the same index pairs a tool label with its icon.
     * seteditor loops over funname.length, so funimg must be at least as long.
     */
    public static String[] funname = {"Filters", "Text", "Sticker", "Frame", "Layer"};
    public static int[] funimg = {R.mipmap.ic_filter, R.mipmap.ic_text, R.mipmap.ic_sticker, R.mipmap.ic_frame, R.mipmap.ic_blur};
    public Uri uri;
    public Bitmap bitmap;
    public ArrayList<model> pagelist = new ArrayList<>();
    /**
     * Filled by getstickerfromasset, with one array per asset category folder. Each array keeps
     * its contents even when its category is left out of pagelist.
     */
    public Drawable[] textsticker, gogles, tatoo, turban, mask, weard, hair, cap;
    public ArrayList<model> Framelist = new ArrayList<>();
    public static ArrayList<cropmodel> Editorlist = new ArrayList<>();
    public static Defaultdata.MyCallback myCallback;

    public interface MyCallback {
        void callbackCall(boolean abc);
    }
    /**
     * Reads a feed of the app's server. The base address is the "feed_url" setting, which falls
     * back to the feed_url string. Call it off the main thread.
     */
    public static String readfeed(Context context, String name) throws IOException {
        // The saved preference overrides the bundled default. The name is appended with no
        // separator, so for a base ending in "feeds/" and the name "a.json" the address is
        // "feeds/a.json" after the host.
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString("feed_url", context.getString(R.string.feed_url));
        try (InputStream input = new URL(base + name).openStream()) {
            // The "\\A" delimiter matches only at the start of the input, so next() returns the
            // whole stream as one token. An empty response makes next() throw
            // NoSuchElementException. The try block closes the stream.
            return new Scanner(input, "UTF-8").useDelimiter("\\A").next();
        }
    }

    public static Defaultdata getInstance() {
        if (mInstance == null) {
            mInstance = new Defaultdata();
        }
        return mInstance;
    }
    /**
     * Requests all three permissions in one prompt. onSameThread delivers the listener callbacks
     * on the calling thread. The only outcome handled is a permanent denial.
     */
    public static void requestPermission(final Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        report.areAllPermissionsGranted();

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Change Permissions in Settings");
                            builder.setMessage(
                                    "\nClick SETTINGS to Manually Set\n" + "Permissions to use this app");
                            // A non-cancelable dialog with only the SETTINGS button leaves the
                            // user no way to dismiss it except opening settings.
                            builder
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            "SETTINGS",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent =
                                                            new Intent(
                                                                    android.provider.Settings
                                                                            .ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri =
                                                            Uri.fromParts(
                                                                    "package",
                                                                    activity.getPackageName(),
                                                                    null);
                                                    intent.setData(uri);
                                                    // The settings screen returns to the activity's
                                                    // onActivityResult with request code 1000.
                                                    activity.startActivityForResult(intent, 1000);
                                                }
                                            });

                            builder.create().show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }
    /**
     * Clearing first keeps repeated calls from duplicating entries. setRatio receives the icon
     * resource id from funimg.
     */
    public static void seteditor() {
        Editorlist.clear();
        for (int i = 0; i < funname.length; i++) {
            cropmodel catModel = new cropmodel();
            catModel.setName(funname[i]);
            catModel.setRatio(funimg[i]);
            Editorlist.add(catModel);
        }
    }

    /**
     * Runs eight independent blocks that each load one category folder. An IOException skips only
     * that category, so pagelist holds Text, Turban, Goggles, Mask, Beard, Tatoo, Hair and Cap in
     * that order, minus any folder that failed.
     */
    public void getstickerfromasset(Activity activity) {

        pagelist.clear();

        try {
            // Image i of the array matches the i-th name as listed. If opening a later file fails,
            // the array stays partly filled and no model is added for the category.
            String[] textstickername = activity.getAssets().list("body/textsticker");
            textsticker = new Drawable[textstickername.length];
            for (int i = 0; i < textstickername.length; i++) {
                InputStream stream = activity.getAssets().open("body/textsticker/" + textstickername[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                textsticker[i] = d;

            }
            model m = new model();
            m.setCatname("Text");
            m.setList(textsticker);
            pagelist.add(m);
        } catch (IOException e) {
        }
        try {
            String[] turbanname = activity.getAssets().list("body/turban");
            turban = new Drawable[turbanname.length];
            for (int i = 0; i < turbanname.length; i++) {
                InputStream stream = activity.getAssets().open("body/turban/" + turbanname[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                turban[i] = d;

            }
            model m = new model();
            m.setCatname("Turban");
            m.setList(turban);
            pagelist.add(m);

        } catch (IOException e) {
        }
        try {
            String[] gogle = activity.getAssets().list("body/gogles");
            gogles = new Drawable[gogle.length];
            for (int i = 0; i < gogle.length; i++) {
                InputStream stream = activity.getAssets().open("body/gogles/" + gogle[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                gogles[i] = d;

            }
            model m = new model();
            m.setCatname("Goggles");
            m.setList(gogles);
            pagelist.add(m);

        } catch (IOException e) {
        }
        try {
            String[] maskname = activity.getAssets().list("body/mask");
            mask = new Drawable[maskname.length];
            for (int i = 0; i < maskname.length; i++) {
                InputStream stream = activity.getAssets().open("body/mask/" + maskname[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                mask[i] = d;

            }
            model m = new model();
            m.setCatname("Mask");
            m.setList(mask);
            pagelist.add(m);

        } catch (IOException e) {
        }
        try {
            String[] weardname = activity.getAssets().list("body/weard");
            weard = new Drawable[weardname.length];
            for (int i = 0; i < weardname.length; i++) {
                InputStream stream = activity.getAssets().open("body/weard/" + weardname[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                weard[i] = d;

            }
            model m = new model();
            // The "weard" folder is shown under the category name "Beard".
            m.setCatname("Beard");
            m.setList(weard);
            pagelist.add(m);

        } catch (IOException e) {
        }
        try {
            String[] tatooname = activity.getAssets().list("body/tatoo");
            tatoo = new Drawable[tatooname.length];
            for (int i = 0; i < tatooname.length; i++) {
                InputStream stream = activity.getAssets().open("body/tatoo/" + tatooname[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                tatoo[i] = d;

            }
            model m = new model();
            m.setCatname("Tatoo");
            m.setList(tatoo);
            pagelist.add(m);

        } catch (IOException e) {
        }
        try {
            String[] hairname = activity.getAssets().list("body/hair");
             hair = new Drawable[hairname.length];
            for (int i = 0; i < hairname.length; i++) {
                InputStream stream = activity.getAssets().open("body/hair/" + hairname[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                hair[i] = d;

            }
            model m = new model();
            m.setCatname("Hair");
            m.setList(hair);
            pagelist.add(m);

        } catch (IOException e) {
        }
        try {
            String[] capname = activity.getAssets().list("body/cap");
            cap = new Drawable[capname.length];
            for (int i = 0; i < capname.length; i++) {
                InputStream stream = activity.getAssets().open("body/cap/" + capname[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                cap[i] = d;

            }

            model m = new model();
            m.setCatname("Cap");
            m.setList(cap);
            pagelist.add(m);
        } catch (IOException e) {
        }
    }

    /**
     * Rebuilds Framelist as one "Frame" model holding every image of the "border" asset folder.
     */
    public void getframefromasset(Activity activity) {
        Framelist.clear();
        try {
            String[] framename = activity.getAssets().list("border");
            // A local array, so it is kept only inside the model. Dataset.getthumb reads the same
            // folder but also keeps its result in a field.
            Drawable[] frames = new Drawable[framename.length];
            for (int i = 0; i < framename.length; i++) {
                InputStream stream = activity.getAssets().open("border/" + framename[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                frames[i] = d;

            }
            model m = new model();
            m.setCatname("Frame");
            m.setList(frames);
            Framelist.add(m);
        } catch (IOException e) {
        }

    }
}
