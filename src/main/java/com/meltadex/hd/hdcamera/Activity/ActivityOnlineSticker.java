/*
 * Sticker picker screen: onCreate links the tabs to the pager and starts LoadStickers, which reads
 * stickers.json off the main thread into a list of wallpaper categories. onPostExecute copies that
 * list into the shared static Defaultdata.stickerlist and only then installs a pager adapter whose
 * page count and titles read from it. Each category becomes one fragmentsricker, told its index
 * through the "position" argument. A sticker chosen in a page reaches onMethodCallbackforsticker,
 * which returns its url to the caller with RESULT_OK and closes the screen.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meltadex.hd.hdcamera.Adapter.StickerAdapter;
import com.meltadex.hd.hdcamera.Fragment.fragmentsricker;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.wallpaper;
import com.meltadex.hd.hdcamera.View.Defaultdata;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sticker library: one tab per category of the sticker feed. A tapped sticker's url goes back to
 * the editor as "stickerurl".
 */
public class ActivityOnlineSticker extends AppCompatActivity implements StickerAdapter.AdapterstickerCallback {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_sticker);
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Linking the tabs before any adapter exists works because setupWithViewPager follows
        // later adapter changes, so the tabs appear once onPostExecute sets one.
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        new LoadStickers().execute();
    }

    @Override
    public void onMethodCallbackforsticker(String data) {
        Intent intent = new Intent();
        intent.putExtra("stickerurl", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fills Defaultdata.stickerlist from the sticker feed; an unreachable feed leaves it empty.
     */
    private class LoadStickers extends AsyncTask<Void, Void, ArrayList<wallpaper>> {
        @Override
        protected ArrayList<wallpaper> doInBackground(Void... voids) {
            ArrayList<wallpaper> list = new ArrayList<>();
            try {
                // Each feed entry needs a string "name" and an array "images"; a missing key
                // throws into the catch, which keeps the categories parsed before it. For example,
                // a feed of three entries whose second lacks "images" yields one tab.
                JSONArray jsonArray = new JSONArray(Defaultdata.readfeed(ActivityOnlineSticker.this, "stickers.json"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    list.add(new wallpaper(obj.getString("name"), obj.getJSONArray("images").toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<wallpaper> list) {
            // Clearing first stops repeated loads from stacking duplicates in the shared list; the
            // adapter below reads this list, so it must be filled before setAdapter.
            Defaultdata.stickerlist.clear();
            Defaultdata.stickerlist.addAll(list);
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    fragmentsricker fragment = new fragmentsricker();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    fragment.setArguments(bundle);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return Defaultdata.stickerlist.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return Defaultdata.stickerlist.get(position).name;
                }
            });
        }
    }
}
