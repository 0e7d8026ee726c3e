/*
 * Shows a grid of stickers that Glide loads from the string sources held in alString. Those
 * strings either come from the caller or are built from resource ids as android.resource URIs.
 * Each bind shows a progress bar and loads the source as a Bitmap into a CustomTarget; on success
 * it sets the bitmap and hides the bar. A tap hands the same source string to the hosting Context
 * through onMethodCallbackforsticker, so the host receives the string rather than an image.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meltadex.hd.hdcamera.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;
    private int[] items;
    private AdapterstickerCallback mAdapterCallback;
    private Context context;
    ArrayList<String> alString;

    /**
     * Uses the caller's list as is, so its strings must be sources Glide can load. The Context
     * must implement AdapterstickerCallback, or a ClassCastException is thrown.
     */
    public StickerAdapter(Context context, ArrayList<String> listdata) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        alString = listdata;
        try {
            mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Stores listdata in items, and in alString as android.resource URIs, which binding and
     * counting read.
     */
    public StickerAdapter(Context context, int[] listdata) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = listdata;
        alString = new ArrayList<>();
        for (int item : listdata) {
            alString.add("android.resource://" + context.getPackageName() + "/" + item);
        }
        try {
            mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.listitemsticker, parent, false);
        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

        // The bar is shown before each load because the holder may be recycled from a row whose
        // bar was already hidden.
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(context)
                .asBitmap()
                .load(alString.get(position))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.imgShape.setImageBitmap(resource);

                        holder.progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // this is called when imageView is cleared on lifecycle call or for
                        // some other reason.
                        // if you are referencing the bitmap somewhere else too other than this imageView
                        // clear it here as you can no longer have the bitmap
                    }
                });

        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The callback gets the source string from alString at the bound position, not
                    // the loaded bitmap.
                    mAdapterCallback.onMethodCallbackforsticker(alString.get(position));
                } catch (ClassCastException ex) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from alString, which both constructors fill, rather than from items,
        // which only the int[] constructor sets.
        return alString.size();
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShape;
        ProgressBar progressBar;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

    }

    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(String data);
    }

}
