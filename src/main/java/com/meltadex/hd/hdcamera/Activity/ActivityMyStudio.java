/*
 * Shows the image files in a folder named by the app_name string, directly under external storage,
 * as a two-column grid with a banner ad above it. getData lists the folder into the shared files
 * array and builds a fresh adapter. It runs on creation and again after each confirmed delete, so
 * the grid follows the folder's current contents. Tapping a cell first goes through fullads; in
 * its callback the chosen File is stored on Common's singleton before ActivityPriviewIMage starts,
 * and that field is how the preview screen receives the image. The adapter's click handlers read
 * the activity's files array by position.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.Common;
import com.meltadex.hd.hdcamera.admodel.fullads;
import com.meltadex.hd.hdcamera.admodel.loadads;
import com.bumptech.glide.Glide;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;

import java.io.File;

public class ActivityMyStudio extends AppCompatActivity {
    RecyclerView imageList;
    /**
     * Holds the latest folder listing and is replaced on each getData call; the delete and open
     * handlers index into this array, not the adapter's mData.
     */
    File[] files;
    TextView txt_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own);
        System.gc();
        txt_label = findViewById(R.id.txt_lable);
        imageList = findViewById(R.id.PhoneVideoList);
        bannerads();
        // Runs only after the views are looked up, because getData toggles txt_label and sets
        // imageList's adapter.
        getData();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void bannerads() {
        LinearLayout bannerads = findViewById(R.id.llbanner);
        // The banner view comes from the shared loadads instance and is appended to the llbanner
        // container.
        bannerads.addView(loadads.getInstance().addbanner(this));
    }

    public void getData() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name));
        try {

            // listFiles returns null when the folder is missing or unreadable; files.length then
            // throws a NullPointerException that is caught below, leaving files null so the label
            // branch is taken.
            files = file.listFiles();
            Log.d("Files", "Size: " + files.length);
            // For an empty folder this loop does not run and only "Size: 0" is logged.
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty listing shows the label instead of the grid and drops the grid's
        // adapter. The adapter is only attached when at least one file exists.
        if (files != null && files.length > 0) {
            txt_label.setVisibility(View.GONE);
            // A new layout manager and adapter are created on each call, so after a delete the
            // whole grid is rebuilt from the new listing.
            imageList.setLayoutManager(new GridLayoutManager(this, 2));
            MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(this, files);
            imageList.setAdapter(adapter);
        } else {
            txt_label.setVisibility(View.VISIBLE);
            imageList.setAdapter(null);
        }
    }

    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private File[] mData;
        private LayoutInflater mInflater;

        MyRecyclerViewAdapter(Context context, File[] data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.row_save, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Glide is handed the File itself and loads it into the cell's image view.
            Glide.with(ActivityMyStudio.this).load(mData[position]).into(holder.img_data);
            holder.cvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled; only the Yes button leads to a delete.
                    new FancyAlertDialog.Builder(ActivityMyStudio.this)
                            .setTitle("Delete Image")
                            .setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))  //Don't pass R.color.colorvalue
                            .setMessage("Are you sure you want delete image?")
                            .setPositiveBtnBackground(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))  //Don't pass R.color.colorvalue
                            .setPositiveBtnText("Yes")
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setNegativeBtnText("No")
                            .setIcon(R.mipmap.ic_delete, Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // position is the index captured when this cell was bound and
                                    // is looked up in the current files array.
                                    File ftodelete = files[position];
                                    if (ftodelete != null) {
                                        if (ftodelete.exists()) {

                                            ftodelete.deleteOnExit();
                                            // delete removes the file now and its boolean result
                                            // is ignored; getData re-lists the folder either way.
                                            ftodelete.delete();

                                        }
                                    }
                                    // Re-listing refreshes the grid, and when the last file is
                                    // gone the empty-state label is shown instead.
                                    getData();
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {

                                }
                            })
                            .build();
                }
            });
            holder.cvMainClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation waits for the ad flow, and the preview opens only when fullads
                    // invokes callbackCallfinal.
                    fullads.getInstance().showad(ActivityMyStudio.this, new fullads.MyCallbackfinal() {
                        @Override
                        public void callbackCallfinal() {
                            Common.getInstance().file = files[position];
                            startActivity(new Intent(ActivityMyStudio.this, ActivityPriviewIMage.class));
                        }
                    });

                }
            });
        }
        // total number of cells
        @Override
        public int getItemCount() {
            // The count comes from the activity's files array, which is the same array the click
            // handlers index.
            return files.length;
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CardView cvDelete;
            ImageView img_data;
            CardView cvMainClick;

             /**
              * The three views are found once per holder, so each bind only sets the image and
              * listeners.
              */
             ViewHolder(View itemView) {
                super(itemView);
                cvDelete = itemView.findViewById(R.id.cvDelete);
                img_data = itemView.findViewById(R.id.img_list_image);
                cvMainClick = itemView.findViewById(R.id.cvMainClick);
            }

            @Override
            public void onClick(View view) {

            }
        }

    }
}
