/*
 * Shows a row of font samples whose entries are file names under the assets fonts/ folder. Each
 * bind loads that font with Typeface.createFromAsset and renders currentname in it, at a size
 * chosen by position. A tap reports the position to the hosting Context through
 * onMethodCallback_font.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.R;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;
    private String[] items;
    String currentname = "";
    private HorizontalRecyclerAdapter.AdapterCallback mAdapterCallback;
    private Context context;

    /**
     * The Context must implement AdapterCallback; otherwise the constructor throws
     * ClassCastException.
     */
    public HorizontalRecyclerAdapter(Context context, String[] items, String currentfontname) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        currentname = currentfontname;
        try {
            mAdapterCallback = ((HorizontalRecyclerAdapter.AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.fontlistitem, parent, false);

        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

        // The Typeface is created again on every bind, including when a recycled row comes back. A
        // name with no matching file under fonts/ makes createFromAsset throw.
        Typeface externalFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + items[position]);
        holder.txtfont.setTypeface(externalFont);

        // With an empty currentname the view keeps whatever text the layout gives it, now drawn in
        // this font.
        if (!currentname.equals("")) {
            holder.txtfont.setText(currentname);
        }
        holder.txtfont.setVisibility(View.VISIBLE);
        // Only the entry at index 1 gets 13 sp; every other entry uses 25 sp.
        if (position == 1) {
            holder.txtfont.setTextSize(13f);
        } else {
            holder.txtfont.setTextSize(25f);
        }
        holder.txtfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.onMethodCallback_font(position);
                } catch (ClassCastException ex) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtfont;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            txtfont = itemView.findViewById(R.id.app_name);
        }

    }

    public interface AdapterCallback {
        void onMethodCallback_font(int data);
    }

}
