/*
 * Feeds a looping banner pager from a list of MoreAppModel entries. The LoopingPagerAdapter base
 * holds the list and the infinite flag, and inflateView builds each page from row_silder. bindView
 * then loads that entry's banner with Glide and makes a tap on it open the entry's URL.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.admodel.MoreAppModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DemoInfiniteAdapter extends LoopingPagerAdapter<MoreAppModel> {
    Context context;

    public DemoInfiniteAdapter(Context context, ArrayList<MoreAppModel> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
    }

    @Override
    protected View inflateView() {
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View convertView, final int listPosition) {

        ImageView bannerImg = convertView.findViewById(R.id.ivBannner);
        // listPosition indexes itemList directly, so the same entry drives both the banner image
        // and the click target.
        Glide.with(context).load(itemList.get(listPosition).getBanner())
                .into(bannerImg);

        bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adUrl = itemList.get(listPosition).getUrl();
                try {

                    // ACTION_VIEW lets any app that handles the URI open it; when no such app
                    // exists the exception is caught and the tap does nothing.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
    }
}
