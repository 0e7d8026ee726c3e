/*
 * Shows an array of sticker Drawables as image cells inflated from listitembodysticker. A tapped
 * sticker is reported to the hosting Context by passing the Drawable object itself to
 * onMethodCallbackforsticker.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meltadex.hd.hdcamera.R;

public class pageAdapter extends RecyclerView.Adapter<pageAdapter.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;
    Drawable[] sticker;
    private AdapterstickerCallback mAdapterCallback;

    public pageAdapter(Context context, Drawable[] sticker) {
        layoutInflater = LayoutInflater.from(context);
        this.sticker = sticker;

        // A Context that does not implement AdapterstickerCallback is only logged under the tag
        // "error". Construction still succeeds, unlike StickerAdapter, which throws.
        try {
            mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            Log.d("error", e.toString());
        }
    }

    @NonNull
    @Override
    public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.listitembodysticker, parent, false);
        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReyclerViewHolder holder, final int position) {

        // The cell shows the same Drawable instance that a tap later hands to the callback.
        holder.imgShape.setImageDrawable(sticker[position]);

        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.onMethodCallbackforsticker(sticker[position]);
                } catch (ClassCastException ex) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so the array must not be null.
        return sticker.length;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShape;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);
        }

    }

    public interface AdapterstickerCallback {
        /**
         * Takes a Drawable, unlike StickerAdapter's interface of the same name, which takes a
         * String source.
         */
        void onMethodCallbackforsticker(Drawable d);
    }

}
