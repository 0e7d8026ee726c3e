/*
 * Shows a RecyclerView of MoreAppModel entries, each row holding a name, a Glide-loaded logo and a
 * card that opens the entry's URL. onCreateViewHolder inflates row_more_app into a
 * SingleItemRowHolder that looks up the three views once. onBindViewHolder fills those views from
 * itemsList at the row's position.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.admodel.MoreAppModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DevelopMoreAppAdapter extends RecyclerView.Adapter<DevelopMoreAppAdapter.SingleItemRowHolder> {

    private ArrayList<MoreAppModel> itemsList;
    private Context mContext;

    /**
     * Keeps the caller's list reference, so rows reflect later changes to that list once the
     * adapter is notified.
     */
    public DevelopMoreAppAdapter(Context context, ArrayList<MoreAppModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_more_app, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        MoreAppModel singleItem = itemsList.get(position);

        holder.tvTitle.setText(singleItem.getName());
        // A TextView only runs a marquee while it is selected, so this lets a marquee-ellipsized
        // name scroll.
        holder.tvTitle.setSelected(true);

        // override(200, 200) has Glide size the logo to 200 by 200 pixels instead of the target
        // view's size.
        Glide.with(mContext)
                .load(singleItem.getLogo())
                .override(200, 200)
                .into(holder.itemImage);

        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read when the tap happens, using the position captured at bind time.
                String click_url = itemsList.get(position).getUrl();
                // Rows whose URL is null or empty ignore taps; so do rows whose URL no app can open.
                if (click_url != null && !click_url.equalsIgnoreCase("")) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(position).getUrl())));

                    } catch (ActivityNotFoundException anfe) {

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;
        private CardView cvMain;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvName);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);
        }

    }

}
