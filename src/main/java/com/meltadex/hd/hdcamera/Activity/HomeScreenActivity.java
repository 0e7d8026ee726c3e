/*
 * Home screen that routes pictures into the editor and back. A gallery pick or a camera shot
 * returns through onActivityResult, and openeditor stores its uri in Defaultdata before starting
 * MainActivity for a result. The editor's output is read from Common's bitmap, shown in imgresult
 * and handed to the save dialog. Alongside this, a native ad is placed into llnativead when it
 * loads, and LoadMoreApps reads moreapps.json in the background to fill both the horizontal
 * more-apps list and the looping banner pager from the same list.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltadex.hd.hdcamera.Adapter.DemoInfiniteAdapter;
import com.meltadex.hd.hdcamera.Adapter.DevelopMoreAppAdapter;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;
import com.meltadex.hd.hdcamera.View.Defaultdata;
import com.meltadex.hd.hdcamera.View.NativeView;
import com.meltadex.hd.hdcamera.admodel.MoreAppModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The launcher screen: opens the editor on a gallery or camera picture, My Work, share and rate,
 * and saves the picture the editor hands back.
 */
public class HomeScreenActivity extends AppCompatActivity {
    /**
     * These request codes tell onActivityResult which of the three started screens is answering,
     * so each must stay distinct.
     */
    static final int REQUEST_GALLERY = 1;
    static final int REQUEST_CAMERA = 2;
    static final int REQUEST_EDITOR = 3;
    /**
     * Set by callcamera and read when REQUEST_CAMERA returns; the camera writes the picture into
     * this file rather than returning it in the result intent.
     */
    File camerafile;
    ImageView imgresult;
    ViewPager vpbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        imgresult = findViewById(R.id.imgresult);
        vpbanner = findViewById(R.id.vpbanner);
        // The ad view is placed only on success; a failure or close leaves the llnativead
        // container as it was.
        NativeView.getInstance().NativeAds(this, 1, getString(R.string.native_placement_id), new NativeView.MyCallback() {
            @Override
            public void callbackCallFail(String msg) {
            }

            @Override
            public void callbackCallClose() {
            }

            @Override
            public void callbackCallSuccess(View adView) {
                LinearLayout llnativead = findViewById(R.id.llnativead);
                llnativead.removeAllViews();
                llnativead.addView(adView);
            }
        });
        // With a looping banner, paging past either end jumps back to the same item in the middle.
        vpbanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Worked case with a count of 5: settling on page 0 jumps to 3, and settling on
                // page 4 jumps to 1, while pages 1 to 3 are left alone. With 2 or fewer pages, or
                // no adapter yet, nothing jumps. The jump has no animation, so the switch is not
                // visible.
                int count = vpbanner.getAdapter() == null ? 0 : vpbanner.getAdapter().getCount();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 2) {
                    if (vpbanner.getCurrentItem() == 0) {
                        vpbanner.setCurrentItem(count - 2, false);
                    } else if (vpbanner.getCurrentItem() == count - 1) {
                        vpbanner.setCurrentItem(1, false);
                    }
                }
            }
        });
        new LoadMoreApps().execute();
    }

    @OnClick(R.id.btnEditor)
    void calleditor() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @OnClick(R.id.btncamera)
    void callcamera() {
        // The camera app gets a content uri for a file in the app's cache dir, with write
        // permission granted. Each shot reuses camera.jpg and overwrites the last one.
        camerafile = new File(getCacheDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", camerafile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Picture in picture has no screen of its own: it takes the editor's path, where the Frame
     * tool lays frames over the photo.
     */
    @OnClick(R.id.btnPIP)
    void callPIP() {
        calleditor();
    }

    @OnClick(R.id.btnmywork)
    void callmywork() {
        startActivity(new Intent(this, ActivityMyStudio.class));
    }

    @OnClick(R.id.cvshare)
    void callshare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    @OnClick(R.id.cvrate)
    void callrate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    void openeditor(Uri uri) {
        // The editor takes its input picture from the Defaultdata singleton, so the uri must be
        // stored before MainActivity starts.
        Defaultdata.getInstance().uri = uri;
        startActivityForResult(new Intent(this, MainActivity.class), REQUEST_EDITOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result stops here, so the branches below handle only RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A gallery result with no intent or no uri is dropped without any message.
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            openeditor(data.getData());
        } else if (requestCode == REQUEST_CAMERA) {
            openeditor(Uri.fromFile(camerafile));
        } else if (requestCode == REQUEST_EDITOR) {
            // The edited picture comes through Common; the save dialog sizes read the view's params.
            Bitmap bitmap = Common.getInstance().bitmap;
            imgresult.setImageBitmap(bitmap);
            ViewGroup.LayoutParams params = imgresult.getLayoutParams();
            // The view is sized to the bitmap in pixels before it is made visible; for example, a
            // 1080 by 720 bitmap gives params of 1080 by 720.
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
            imgresult.setLayoutParams(params);
            imgresult.setVisibility(View.VISIBLE);
            Common.getInstance().saveMemesDialog(imgresult, this);
        }
    }

    /**
     * Fills the more-apps list and the looping banner from the more-apps feed; an unreachable feed
     * leaves both empty.
     */
    private class LoadMoreApps extends AsyncTask<Void, Void, ArrayList<MoreAppModel>> {
        @Override
        protected ArrayList<MoreAppModel> doInBackground(Void... voids) {
            ArrayList<MoreAppModel> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(Defaultdata.readfeed(HomeScreenActivity.this, "moreapps.json"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Each entry needs the string keys name, url, logo and banner; the first entry
                    // missing one ends parsing there, and the earlier entries are kept.
                    list.add(new MoreAppModel(obj.getString("name"), obj.getString("url"), obj.getString("logo"), obj.getString("banner")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<MoreAppModel> list) {
            RecyclerView rvmoreapp = findViewById(R.id.rvmoreapp);
            // Both widgets are given the same list; the layout manager is horizontal, so the apps
            // scroll sideways.
            rvmoreapp.setLayoutManager(new LinearLayoutManager(HomeScreenActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvmoreapp.setAdapter(new DevelopMoreAppAdapter(HomeScreenActivity.this, list));
            vpbanner.setAdapter(new DemoInfiniteAdapter(HomeScreenActivity.this, list, true));
            // Starting at item 1 keeps the banner off position 0, which the page listener above
            // treats as a wrap point. With one app or none, the pager stays where it is.
            if (list.size() > 1) {
                vpbanner.setCurrentItem(1, false);
            }
        }
    }
}
