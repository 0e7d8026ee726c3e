/*
 * Backs a picker with two modes chosen by task. With task 1 it shows cropmodel rows (image and
 * name) from croplistitem; with task 2 or 3 it shows plain Drawables from listitem_blender. In
 * every mode a tap reaches the hosting Activity as onMethodCallback(position, task), so one
 * callback can tell the lists apart. The adapter and each holder both read task, and a holder
 * looks up only the views of its own mode.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.cropmodel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<cropmodel> items;
    private Drawable[] texturedrawables;
    int size = 0;
    /**
     * task must be 1, 2 or 3; any other value leaves onCreateViewHolder with a null view, which
     * RecyclerView.ViewHolder rejects.
     */
    int task = 0;
    private AdapterCallback mAdapterCallback;
    Activity activity;

    /**
     * Pairs with task 1: binding reads items only in that mode, and texturedrawables stays null
     * when this constructor is used.
     */
    public FrameAdapter(Activity context, ArrayList<cropmodel> listdata, int task) {
        layoutInflater = LayoutInflater.from(context);
        items = listdata;
        size = items.size();
        this.task = task;
        activity = context;
        try {
            mAdapterCallback = ((FrameAdapter.AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Pairs with task 2 or 3: binding reads texturedrawables in every mode but 1, and items stays
     * null when this constructor is used.
     */
    public FrameAdapter(Activity context, Drawable[] texturelist, int task) {
        layoutInflater = LayoutInflater.from(context);
        size = texturelist.length;
        activity = context;
        texturedrawables = texturelist;
        this.task = task;
        try {
            mAdapterCallback = ((FrameAdapter.AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public FrameAdapter.ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (task == 1) {
            view = layoutInflater.inflate(R.layout.croplistitem, parent, false);
        } else if (task == 2 || task == 3) {
            view = layoutInflater.inflate(R.layout.listitem_blender, parent, false);
        }
        return new FrameAdapter.ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FrameAdapter.ReyclerViewHolder holder, final int position) {
        // This branch must match the one in the holder constructor, since cropitem and tvName
        // exist only for task 1 and imgblend only for 2 or 3.
        if (task == 1) {
            Glide.with(activity)
                    .load(items.get(position).getRatio())
                    .into(holder.cropitem);
            holder.tvName.setText(items.get(position).getName());
            holder.cropitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only the image is clickable, not the rest of the row. The task is passed
                        // along so the host knows which list the position belongs to.
                        mAdapterCallback.onMethodCallback(position, task);
                    } catch (ClassCastException ex) {
                    }
                }
            });

        } else {
            holder.imgblend.setImageDrawable(texturedrawables[position]);
            holder.imgblend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mAdapterCallback.onMethodCallback(position, task);
                    } catch (ClassCastException ex) {
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return size;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView cropitem;
        private ImageView imgblend;
        TextView tvName;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            if (task == 1) {
                cropitem = itemView.findViewById(R.id.cropitem);
                tvName = itemView.findViewById(R.id.tvName);
            } else if (task == 2 || task == 3) {
                imgblend = itemView.findViewById(R.id.imgblend);
            }


        }

    }

    public interface AdapterCallback {
        void onMethodCallback(int data, int task);
    }
}
