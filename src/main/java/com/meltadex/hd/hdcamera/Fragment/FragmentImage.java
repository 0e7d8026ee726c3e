/*
 * Shows an image in an ImageView and reports its measured size back to MainActivity. onCreateView
 * loads the "uri" argument through seturi, and setbitmap handles a Bitmap already in memory. Both
 * wait a short delay, then add a one-shot pre-draw listener and invalidate the view. That way
 * setlayout receives the height and width measured for the new content.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltadex.hd.hdcamera.Activity.MainActivity;
import com.meltadex.hd.hdcamera.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FragmentImage extends Fragment {
    @BindView(R.id.img)
    public ImageView imgBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentimage, container, false);
        ButterKnife.bind(this, view);

        Uri srcuri = null;
        try {
            // If the arguments lack a usable "uri", the exception is caught and printed and no
            // image is loaded.
            srcuri = Uri.parse(getArguments().getString("uri"));
            seturi(srcuri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setbitmap(Bitmap bitmap) {
        try {
            imgBg.setImageBitmap(bitmap);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the UI thread; the listener is added after 100 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so setlayout runs once per
                            // scheduling and not on every later frame; returning true lets the
                            // frame draw.
                            imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                            ((MainActivity) getActivity()).setlayout(imgBg.getMeasuredHeight(), imgBg.getMeasuredWidth());
                            return true;
                        }
                    });
                    // invalidate requests a draw so the pre-draw listener fires even when nothing
                    // else changes on screen.
                    imgBg.invalidate();
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seturi(Uri uri) {
        // Both Glide caches are skipped, so loading the same Uri again reads its current content
        // instead of a cached copy.
        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgBg);
        // Glide loads asynchronously, so the size is read after a 500 ms wait rather than right
        // after into(); setlayout receives height first, then width.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        ((MainActivity) getActivity()).setlayout(imgBg.getMeasuredHeight(), imgBg.getMeasuredWidth());
                        return true;
                    }
                });
                imgBg.invalidate();
            }
        }, 500);
    }
}
