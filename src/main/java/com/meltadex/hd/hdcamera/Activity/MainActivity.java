/*
 * Runs the photo editing screen. A FragmentImage placed in fmimg shows the picture from
 * Defaultdata's uri, a StickerView lays text and drawable stickers over it, and a horizontal
 * EditorAdapter row opens one tool panel at a time: filters, text editor, sticker pager, crop or
 * layer tint. Adapter and fragment callbacks call back into methods here that act on
 * stickerView.getCurrentSticker(), and the seekbars send alpha and tint either to the selected
 * drawable sticker or to the layer view, chosen by LayerTAG. Filter and sketch tools copy the
 * displayed image into the Defaultdata or ConstantFilters singletons, and results for request
 * codes 77 and 101 are read back from those singletons into the same fragment. Done renders the
 * whole Rlscreen into Common's shared bitmap and finishes with RESULT_OK, while back first closes
 * any open panel and otherwise asks before discarding.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltadex.hd.hdcamera.Adapter.EditorAdapter;
import com.meltadex.hd.hdcamera.Adapter.FrameAdapter;
import com.meltadex.hd.hdcamera.Adapter.HorizontalRecyclerAdapter;
import com.meltadex.hd.hdcamera.Adapter.birthdaystickerviewPagerAdapter;
import com.meltadex.hd.hdcamera.Adapter.pageAdapter;
import com.meltadex.hd.hdcamera.Fragment.FragmentCrop;
import com.meltadex.hd.hdcamera.Fragment.FragmentImage;
import com.meltadex.hd.hdcamera.Fragment.FragmentTextEditor;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;
import com.meltadex.hd.hdcamera.View.Dataset;
import com.meltadex.hd.hdcamera.View.Defaultdata;
import com.meltadex.hd.hdcamera.admodel.fullads;
import com.customlib.sketcheffect.Sketch.colorfilter.ActivitySketch;
import com.customlib.sketcheffect.Sketch.colorfilter.ConstantFilters;
import com.customlib.sketcheffect.Sketch.colorfilter.FilterImageActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker1;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class MainActivity extends AppCompatActivity implements
        FrameAdapter.AdapterCallback,
        EditorAdapter.AdapterCallback,
        HorizontalRecyclerAdapter.AdapterCallback,
        pageAdapter.AdapterstickerCallback, View.OnClickListener {
    /**
     * Static, so it is shared by every reader of MainActivity.currenttab. Both back and done reset
     * it to 0 before refreshing the editor row adapter.
     */
    public static int currenttab = 0;
    /**
     * Shadow offsets, with y below. Together with shadowRadius they are passed to
     * setTextNeonDefault in the T_shadowcolor branch of updateResultData.
     */
    public int x = 2;
    public int y = 2;
    /**
     * Used as the log tag and also as the key that seekbarcolor hands to updateResultData. A
     * caller must replace it with one of the T_ keys before that call can change anything.
     */
    public String TAG = "action";
    /**
     * Last color picked through seekbarcolor. The border branch of setletterspace also reuses it
     * as the stroke color.
     */
    public int color = Color.BLACK;
    public int[] mColors = {Color.BLACK, Color.WHITE};
    /**
     * Font file names under the assets fonts folder. setfont indexes them by list position.
     */
    public String[] fontpath;
    Drawable[] Framedrawables;
    /**
     * Holds which alignment the next setalignment call applies. The starting value 1 makes the
     * first press switch a centered sticker to left.
     */
    int align = 1;
    int shadowRadius = 3;
    /**
     * Stroke width shared by the border slider and the border color pick. The default 1.5f equals
     * a slider value of 15 divided by 10.
     */
    float borderProgress = 1.5f;
    /**
     * An empty string sends seekbar alpha and color to the selected drawable sticker, and "layer"
     * sends them to the layer view. Clicking a drawable sticker sets it to empty, and editor item
     * 4 sets it to "layer".
     */
    String LayerTAG = "";
    /**
     * Written by DownloadFile on its background thread and read on the main thread after the
     * download completes.
     */
    File stickerFile;
    Toast toast;
    /**
     * Set only by setimage. Filters, the sketch tool and the activity results all read imgBg or
     * setbitmap through it, so they depend on setimage having already run.
     */
    FragmentImage fragment;
    @BindView(R.id.Rlscreen)
    RelativeLayout Rlscreen;
    @BindView(R.id.fmimg)
    FrameLayout imgBg;
    @BindView(R.id.flModule)
    FrameLayout frameLayout;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.Llsticker)
    LinearLayout Llsticker;
    @BindView(R.id.seekBartransparent)
    SeekBar seekBartransparent;
    @BindView(R.id.seekBarstickercolor)
    ColorSeekBar colorSeekBar;
    @BindView(R.id.rvEditor)
    RecyclerView rvEditor;
    EditorAdapter adapter;
    @BindView(R.id.layer)
    TextView layer;
    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.imgblender)
    ImageView imgblender;
    @BindView(R.id.imgframe)
    ImageView imgframe;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.floutfunction)
    FrameLayout floutfunction;
    AlertDialog alertDialog;
    @BindView(R.id.llseekbar)
    LinearLayout llseekbar;
    @BindView(R.id.llfilter)
    LinearLayout llfilter;
    @BindView(R.id.llcolorful)
    LinearLayout llcolorful;
    @BindView(R.id.llsketchful)
    LinearLayout llsketchful;
    @BindView(R.id.llinsta)
    LinearLayout llinsta;
    @BindView(R.id.llmixture)
    LinearLayout llmixture;
    @BindView(R.id.llblender)
    LinearLayout llblender;
    @BindView(R.id.lltexture)
    LinearLayout lltexture;

    birthdaystickerviewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Checked and deleted in onResume inside a try block, so any exception there is only printed.
     */
    File tempfilepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Permissions, editor items and asset stickers are prepared before inti, because inti
        // builds the EditorAdapter from Defaultdata's Editorlist.
        Defaultdata.requestPermission(MainActivity.this);
        Defaultdata.seteditor();
        Defaultdata.getInstance().getstickerfromasset(this);
        MainActivity.this.inti();

        // Loading the image is posted 500 ms later on the main looper, so it runs after onCreate
        // has returned and the views from inti exist.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setimage(Defaultdata.getInstance().uri);
            }
        }, 500);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Loads the fonts and frame thumbnails, attaches click listeners to the six filter tiles and
     * the done button, builds the editor row, and wires the sticker, alpha and color listeners
     * before setting up the sticker pager.
     */
    void inti() {
        fontpath =Dataset.getInstance().getfont(this);
        Framedrawables = Dataset.getInstance().getthumb(this);

        llcolorful = findViewById(R.id.llcolorful);
        llsketchful = findViewById(R.id.llsketchful);
        llinsta = findViewById(R.id.llinsta);
        llmixture = findViewById(R.id.llmixture);
        llblender = findViewById(R.id.llblender);
        lltexture = findViewById(R.id.lltexture);
        llcolorful.setOnClickListener(this);
        llsketchful.setOnClickListener(this);
        llinsta.setOnClickListener(this);
        llmixture.setOnClickListener(this);
        llblender.setOnClickListener(this);
        lltexture.setOnClickListener(this);
        // A horizontal, non-reversed row of editor tools. setHasFixedSize tells the RecyclerView
        // that content changes do not alter its own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvEditor.setLayoutManager(layoutManager);
        rvEditor.setHasFixedSize(true);
        adapter = new EditorAdapter(this, Defaultdata.getInstance().Editorlist);
        rvEditor.setAdapter(adapter);

        imgdone.setOnClickListener(this);
        // Most of these callbacks only log. The ones that act are copy, click, delete, double tap
        // and not-clicked.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickercopy(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickercopied");
                // Only text stickers are added again on copy; drawable stickers are ignored here.
                if (sticker instanceof TextSticker1) {
                    stickerView.addSticker(sticker);
                }
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Tapping a drawable sticker closes the other panels and shows the alpha and color
                // seekbars. Clearing LayerTAG sends those seekbars to this sticker rather than to
                // the layer view.
                if (sticker instanceof DrawableSticker) {
                    hideall();
                    llseekbar.setVisibility(View.VISIBLE);
                    LayerTAG ="";
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");

                // If the tool frame is open when a sticker is deleted, onBackPressed only closes
                // the panels, because a visible frameLayout keeps it from reaching the exit
                // dialog.
                if (frameLayout.getVisibility()==View.VISIBLE)
                {
                    onBackPressed();
                }

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                // Double tapping a text sticker reopens the text editor filled with that sticker's
                // current text.
                if (sticker instanceof TextSticker1) {
                    showeditor(((TextSticker1) sticker).getText());
                }
            }

            @Override
            public void onStickerNotClicked() {
                // Redraws the view when a touch hits no sticker, for example so the selection
                // state can be repainted.
                stickerView.invalidate();
            }
        });

        seekBartransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for both user drags and programmatic changes, because fromUser is not
                // checked.
                settransparent(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The color picked on the bar goes straight to setstickercolor, which applies
                // LayerTAG's routing.
                setstickercolor(color);
            }
        });
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        // Request code 99 is the one onActivityResult matches to start the download of the chosen
        // online sticker.
        findViewById(R.id.tvonlinesticker).setOnClickListener(v -> startActivityForResult(new Intent(this, ActivityOnlineSticker.class), 99));

        setsticker();
    }

    @Override
    public void onMethodCallbackforsticker(Drawable drawable) {
        DrawableSticker sticker = new DrawableSticker(drawable);
        stickerView.addSticker(sticker);
        Llsticker.setVisibility(View.GONE);
    }

    public void setsticker() {
        // The pager uses the support fragment manager, and setupWithViewPager builds the tabs from
        // the adapter's pages.
        viewPagerAdapter = new birthdaystickerviewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    public void slideUp(View view) {
        // The view is made visible before the bottom_up animation starts, so it is drawn while it
        // slides in.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is checked separately with RESULT_OK; any other code or a cancelled
        // result does nothing.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // The sticker URL comes back as the stickerurl extra, and DownloadFile fetches it off
            // the main thread.
            String stringurl = data.getStringExtra("stickerurl");
            new DownloadFile().execute(stringurl);
        }
        // Request code 77 is not started in this class; its result bitmap is taken from
        // Defaultdata's shared field.
        if (requestCode == 77 && resultCode == RESULT_OK) {
            fragment.setbitmap(Defaultdata.getInstance().bitmap);
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {

            // The sketch result started by the llsketchful tile comes back through
            // ConstantFilters' shared bitmap, not through the intent.
            fragment.setbitmap(ConstantFilters.getInstance().bitmap);
        }
    }

    @Override
    public void onMethodCallback(int position,int type) {
        // Only type 3, frame selection, is handled. Position 0 hides the frame overlay, and any
        // other position shows that entry of the frame drawables.
        if(type==3) {
            if (position > 0) {
                imgframe.setVisibility(View.VISIBLE);
                imgframe.setImageDrawable(Dataset.getInstance().framedrawables[position]);
            } else {
                imgframe.setVisibility(View.GONE);
            }
        }
    }

    public void setalpha(int alpha) {
        // Scales a small step count to the 0–255 range of ImageView.setAlpha(int). For example, 4
        // gives 100 and 10 gives 250.
        imgblender.setAlpha(alpha * 25);
    }

    @Override
    public void onEditorCallback_performclick(int position) {
        // Every tool first hides the other panels and shows the editor row again. Text (1) and
        // crop (3) then open frameLayout, and text also hides the row.
        hideall();
        rvEditor.setVisibility(View.VISIBLE);
        if (position == 0) {
            llfilter.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            frameLayout.setVisibility(View.VISIBLE);
            rvEditor.setVisibility(View.GONE);

            try {
                // Reuses the placeholder sticker while its text still equals the string set in
                // Addnewtext, opening the editor with empty text. Edited text gets a new sticker
                // instead. If nothing is selected or the selection is not text, the call throws
                // and the catch adds a new text sticker.
                if (!((TextSticker1) stickerView.getCurrentSticker()).getText().equals("YOUR TEXT HERE !")) {
                    Addnewtext();
                } else {
                    showeditor("");
                }
            }
            catch (Exception e)
            {
                Addnewtext();
                e.printStackTrace();
            }
        }
        if (position == 2) {
           // The sticker pager slides up without hideall touching it; Llsticker is closed only by
           // back, done or picking a sticker.
           slideUp(Llsticker);
         }
        if (position == 3) {
            // FragmentCrop is given the argument task set to "3" and replaces whatever tool
            // fragment is in flModule.
            Bundle bundle = new Bundle();
            bundle.putString("task", "3");
            frameLayout.setVisibility(View.VISIBLE);
            FragmentCrop fragmentCrop = new FragmentCrop();
            fragmentCrop.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flModule, fragmentCrop);
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (position == 4) {
            // Switches the seekbars to the layer view until a drawable sticker is clicked again.
            LayerTAG ="layer";
            llseekbar.setVisibility(View.VISIBLE);
        }
     }

    void settransparent(int progress) {
        // In sticker mode, progress is passed unchanged as the drawable sticker's alpha. Nothing
        // happens when no sticker is selected or it is a text sticker.
        if(LayerTAG.equals(""))
        {
            if (stickerView.getCurrentSticker() != null) {
                if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) (stickerView.getCurrentSticker())).setAlpha(progress);
                    stickerView.invalidate();
                }
            }
        }
            else
            {
                // The view alpha needs a 0..1 float, so progress is divided by 255. For example,
                // 128 gives about 0.502.
                layer.setAlpha((progress/255f));
            }
    }

    void setstickercolor(int progress) {
        // The same routing as settransparent: the picked color tints the selected drawable sticker
        // through settin, or becomes the layer view's background color.
        if(LayerTAG.equals(""))
        {
            if (stickerView.getCurrentSticker() != null) {
                if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ((DrawableSticker) (stickerView.getCurrentSticker())).settin(progress);
                    stickerView.invalidate();
                }
            }
        }
        else
        {
            layer.setBackgroundColor(progress);
        }
    }

    void hideall() {
        // Hides only the filter tiles, the tool frame and the seekbars. The sticker pager and
        // floutfunction stay as they are.
        llfilter.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        llseekbar.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // Resetting currenttab and refreshing the adapter happens on every back press, even when
        // it leads to the exit dialog.
        currenttab = 0;
        adapter.notifyDataSetChanged();
        if (rvEditor.getVisibility() == View.GONE) {
            rvEditor.setVisibility(View.VISIBLE);
        }
        // If any of the five panels is visible, one press closes all of them. Only a press with
        // everything closed asks whether to discard.
        if (frameLayout.getVisibility() == View.VISIBLE || llseekbar.getVisibility() == View.VISIBLE || llfilter.getVisibility() == View.VISIBLE  || floutfunction.getVisibility() == View.VISIBLE || Llsticker.getVisibility() == View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
            llseekbar.setVisibility(View.GONE);
            floutfunction.setVisibility(View.GONE);
            Llsticker.setVisibility(View.GONE);
            llfilter.setVisibility(View.GONE);

        } else {

            exitalert();
        }
    }

    void setimage(Uri uri) {
        try {
            // Rlscreen is reset to fill its parent and centered, then later resized to the image
            // by setlayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            Rlscreen.setLayoutParams(params);
            Bundle bundle = new Bundle();
            // A null uri throws here and is only printed, so no image fragment is added.
            bundle.putString("uri", uri.toString());
            fragment = new FragmentImage();
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fmimg, fragment);
            // commitAllowingStateLoss lets the transaction run even after the state is saved, at
            // the risk of it being lost on restore.
            fragmentTransaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
     }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgdone) {
            // Done mirrors back, except it ignores floutfunction. With no panel open it saves
            // instead of asking to discard.
            currenttab = 0;
            adapter.notifyDataSetChanged();
            if (rvEditor.getVisibility() == View.GONE) {
                rvEditor.setVisibility(View.VISIBLE);
            }
            if (frameLayout.getVisibility() == View.VISIBLE || llseekbar.getVisibility() == View.VISIBLE||  Llsticker.getVisibility() == View.VISIBLE||  llfilter.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
                llseekbar.setVisibility(View.GONE);
                Llsticker.setVisibility(View.GONE);
                llfilter.setVisibility(View.GONE);

            } else {
                // The sticker view is locked before the screen is captured; onResume unlocks it
                // again.
                stickerView.setLocked(true);
                 saveMemes(Rlscreen);
             }
        }
        if (view.getId() == R.id.llsketchful) {
            // Each filter tile first calls fullads.showad and does its work only in the callback,
            // so the filter depends on that callback being invoked.
            fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
                @Override
                public void callbackCallfinal() {
                    llfilter.setVisibility(View.GONE);
                    // Snapshots the image view through its drawing cache into ConstantFilters'
                    // shared bitmap, which is where the sketch activity reads it. The result comes
                    // back under request code 101.
                    fragment.imgBg.setDrawingCacheEnabled(true);
                    ConstantFilters.getInstance().bitmap = Bitmap.createBitmap(fragment.imgBg.getDrawingCache());
                    Intent intent = new Intent(MainActivity.this, ActivitySketch.class);
                    MainActivity.this.startActivityForResult(intent,101);
                }
            });
         }
        if (view.getId() == R.id.llmixture) {
            fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
                @Override
                public void callbackCallfinal() {
                    // The indices passed on are mixture 4, insta 5, blender 2, colorful 3 and
                    // texture 1. Their meaning is defined by FilterImageActivity.disposeBitmap.
                    setfilter(4);
                }
            });
        }
        if (view.getId() == R.id.llinsta) {
            fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
                @Override
                public void callbackCallfinal() {
                    setfilter(5);
                }
            });
        }
        if (view.getId() == R.id.llblender) {
            fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
                @Override
                public void callbackCallfinal() {
                    setfilter(2);
                }
            });
        }
        if (view.getId() == R.id.llcolorful) {
            fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
                @Override
                public void callbackCallfinal() {
                    setfilter(3);
                }
            });
        }
        if (view.getId() == R.id.lltexture) {
            fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
                @Override
                public void callbackCallfinal() {
                    setfilter(1);
                }
            });
        }
    }

    /**
     * Captures the displayed image from the drawing cache into Defaultdata's shared bitmap and
     * hands it with the filter index to FilterImageActivity.disposeBitmap.
     */
    void setfilter(int filterindex) {
        llfilter.setVisibility(View.GONE);

        fragment.imgBg.setDrawingCacheEnabled(true);
        Defaultdata.getInstance().bitmap = Bitmap.createBitmap(fragment.imgBg.getDrawingCache());
        FilterImageActivity.disposeBitmap(MainActivity.this, Defaultdata.getInstance().bitmap, filterindex);
        // The drawing cache is switched off only one second later, on the main looper, not right
        // after the capture.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.imgBg.setDrawingCacheEnabled(false);
            }

        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the lock applied by Done before saving, so stickers can be moved again when the
        // screen returns.
        stickerView.setLocked(false);
        try {
            if (tempfilepath.exists()) {
                tempfilepath.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setletterspace(float value, String tag) {
        // Slider values are divided by 100 for letter spacing; for example, 50 gives 0.5f. Each
        // branch calls resizeText so the sticker bounds follow the change.
        if (tag.equals("letterspace")) {
            try {
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setlettesspace(value / 100f);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else {
                    showAToast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (tag.equals("textsize")) {
            try {
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        // The slider value is used directly as the maximum text size.
                        textSticker.setMaxTextSize(value);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else {
                    showAToast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stores value divided by 10 as the shared borderProgress, for example 20 gives 2.0f, and
        // applies it with the last picked color. This branch casts without an instanceof check,
        // and any exception is printed and ignored.
        if (tag.equals("border")) {
            try {
                if (stickerView.getCurrentSticker() != null) {
                    borderProgress = (value / 10f);
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setBorderTextColor(color);
                    textSticker.setStrokeWidth(borderProgress);
                    textSticker.resizeText();
                    stickerView.invalidate();
                } else {
                    showAToast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the selected text sticker's text and resizes it. With no selection a toast is shown
     * instead, and a selected drawable sticker is left unchanged.
     */
    public void settask(String result) {
        try {
            if (stickerView.getCurrentSticker() != null) {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setText(String.valueOf(result));
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            } else {
                showAToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setfont(int position) {
        try {
            if (stickerView.getCurrentSticker() != null) {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    // The position indexes fontpath, and the typeface is loaded from assets for
                    // each call. An out-of-range position or a missing file ends in the catch.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontpath[position]);
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setTypeface(typeface);
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            } else {
                showAToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setalignment() {
        try {
            if (stickerView.getCurrentSticker() != null) {
                // Each call moves one step through center, left, right and back to center, saving
                // the following step in align. With the start value 1 the sequence is left, right,
                // center. The cast to TextSticker1 has no type check.
                if (align == 0) {
                    align = 1;
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.resizeText();
                    stickerView.invalidate();
                } else if (align == 1) {
                    align = 2;
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_LEFT);
                    textSticker.resizeText();
                    stickerView.invalidate();
                } else if (align == 2) {
                    align = 0;
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_RIGHT);
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            } else {
                showAToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens FragmentTextEditor in the tool frame with the given text as its text argument, and
     * hides the editor row while the frame is shown.
     */
    public void showeditor(String text) {
        frameLayout.setVisibility(View.VISIBLE);
        rvEditor.setVisibility(View.GONE);
        FragmentTextEditor fragmentfont = new FragmentTextEditor();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragmentfont.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flModule, fragmentfont);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showAToast() {
        // the toast is created lazily, the first time accessing it fails
        try {
            toast.getView().isShown();
        } catch (Exception e) {
            toast = Toast.makeText(MainActivity.this, "Please select object", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void Addnewtext() {

        // The placeholder text must match the string compared in onEditorCallback_performclick,
        // which treats a sticker still showing it as unused.
        TextSticker1 sticker = new TextSticker1(MainActivity.this);
        sticker.setText("YOUR TEXT HERE !");
        sticker.setTextColor(Color.WHITE, Color.BLUE);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.setMaxTextSize(20);
        sticker.resizeText();
        stickerView.addSticker(sticker);

        // Gives the new sticker a transparent rectangle the size of its text, which the T_bgcolor
        // branch later replaces with a colored one.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.TRANSPARENT);
        gd.setSize(sticker.getWidth(), sticker.getHeight());
        sticker.setDrawable(gd, Color.TRANSPARENT);
        stickerView.invalidate();
        showeditor("");
    }

    @Override
    public void onMethodCallback_font(int position) {
        setfont(position);
    }

    public void seekbarcolor(int pickedColor) {
        // Keeps the picked color as the current border color and in the first slot of mColors,
        // then applies it according to the TAG field.
        color = pickedColor;
        mColors[0] = color;
        updateResultData(mColors[0], TAG);

    }


    public void updateResultData(int pickedColor, String TAG) {

        try {
            if (stickerView.getCurrentSticker() != null) {
                // Dispatches on the tag: T_color sets the text color, T_bgcolor swaps in a colored
                // background rectangle, T_shadowcolor sets the shadow, and T_bcolor sets the
                // border. Unknown tags or a non-text sticker do nothing, and only an empty
                // selection shows the toast.
                if (TAG.equals("T_color")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setTextColor(pickedColor, pickedColor);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("T_bgcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {

                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        GradientDrawable gd = new GradientDrawable();
                        gd.setShape(GradientDrawable.RECTANGLE);
                        gd.setColor(pickedColor);
                        gd.setSize(textSticker.getWidth(), textSticker.getHeight());
                        textSticker.setDrawable(gd, pickedColor);
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("T_shadowcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        // The shadow uses the fixed radius 3 and offsets 2 and 2 from the fields,
                        // with only the color taken from the picker.
                        textSticker.setTextNeonDefault(shadowRadius, x,y,pickedColor);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }

                } else if (TAG.equals("T_bcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setBorderTextColor(pickedColor);
                        // Reapplies the stored borderProgress, so a border color picked before any
                        // slider move uses the 1.5f default.
                        textSticker.setStrokeWidth(borderProgress);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }

                }
            } else {
                showAToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setlayout(int imgWidth, int imgHeight) {
        // The two size parameters are not read; Rlscreen takes imgBg's measured size. The layout
        // parameters are changed in place after requestLayout, and the pass it schedules later on
        // the main thread picks up the new size.
        Rlscreen.requestLayout();
        Rlscreen.getLayoutParams().width = imgBg.getMeasuredWidth();
        Rlscreen.getLayoutParams().height = imgBg.getMeasuredHeight();
    }

    public void saveMemes(View rl) {
        // Renders Rlscreen with its stickers and overlays into a new ARGB_8888 bitmap held in
        // Common's singleton. The result intent carries no data, so the caller must read that
        // shared bitmap. A zero width or height makes createBitmap throw.
        Common.getInstance().bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(Common.getInstance().bitmap);
        rl.draw(canvas);
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
     }

    /**
     * Scales the bitmap by target size over current size on each axis. For example, 200×100 to
     * 400×50 uses factors 2 and 0.5. The source is recycled, so callers must not use it
     * afterwards.
     */
    private Bitmap getResizedBitmap(Bitmap bmp, float newWidth, float newHeight) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(newWidth / width, newHeight / height);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, false);
        bmp.recycle();
        return resizedBitmap;
    }

    void exitalert() {
        // Builds the discard dialog from the exitdialog layout and stores it in alertDialog so the
        // yes and no handlers can dismiss it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.exitdialog, null);
        final TextView Title = dialogLayout.findViewById(R.id.txt);
        final TextView no = dialogLayout.findViewById(R.id.no);
        final TextView yes = dialogLayout.findViewById(R.id.yes);
        Title.setText("Discard this Change ?");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here sets no result, so the caller receives the default
                // RESULT_CANCELED.
                alertDialog.dismiss();
                MainActivity.this.finish();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        builder.setView(dialogLayout);
        alertDialog = builder.create();
        // Outside touches do not close the dialog, and its window background is made transparent
        // so the custom layout supplies the visible shape.
        alertDialog.setCanceledOnTouchOutside(false);
        try {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress overlay, downloads the sticker to a temporary file in the background,
     * then adds it as a drawable sticker on the main thread.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Dataset.getInstance().showprogress(MainActivity.this);
         }
        @Override
        protected String doInBackground(String... urls) {
            try {
                // Only the first URL passed to execute is read.
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The content length is the divisor for the progress percentage. It is -1 when the
                // server does not send it.
                int fileLength = connection.getContentLength();
                // Opens a second stream on the URL rather than reading from the connection already
                // opened above.
                InputStream input = new BufferedInputStream(url.openStream());
                // Files go to a Share Images/sent folder on external storage, which mkdirs creates
                // if it is missing.
                File stickerDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                stickerDirectory.mkdirs();
                // A fixed file name, so each download overwrites the previous temporary sticker.
                stickerFile = new File(stickerDirectory, "tempImg" + ".jpg");
                OutputStream output = new FileOutputStream(stickerFile);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress in percent is bytes read times 100 divided by the length; for
                    // example, 512 of 2048 bytes gives 25. onProgressUpdate is not overridden, so
                    // these values are not shown.
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);

                }
                output.flush();
                output.close();
                input.close();
                return stickerFile.getAbsolutePath();
            } catch (Exception e) {
            }
            // Any exception during download lands here and produces a null result, which the post
            // step treats as failure.
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // Hiding the progress and adding the sticker are posted 2000 ms later on the main
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Dataset.getInstance().hideprogress();
                        // A failed download returns no path and adds no sticker.
                        if (result == null) {
                            return;
                        }
                        // The file is decoded fully into memory before being wrapped as a
                        // drawable, which is why deleting the temporary file afterwards keeps the
                        // sticker intact.
                        Bitmap bitmap = BitmapFactory.decodeFile(stickerFile.getAbsolutePath());
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        DrawableSticker sticker = new DrawableSticker(drawable);
                        stickerView.addSticker(sticker);
                        if (stickerFile.exists()) {
                            stickerFile.delete();
                        }
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
