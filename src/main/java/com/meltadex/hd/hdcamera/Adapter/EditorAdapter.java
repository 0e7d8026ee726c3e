/*
 * Lists editor tools as icon-and-name rows and marks the chosen one. A tap first reports the
 * position to the hosting Activity through AdapterCallback. It then stores position + 1 in the
 * static MainActivity.currenttab and rebinds every row. Each bind shows the tvtab marker only on
 * the row whose position + 1 equals currenttab.
 */
package com.meltadex.hd.hdcamera.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltadex.hd.hdcamera.Activity.MainActivity;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.Rest.cropmodel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class EditorAdapter extends RecyclerView.Adapter<EditorAdapter.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<cropmodel> items;
    int size = 0;
    private EditorAdapter.AdapterCallback mAdapterCallback;
    Activity activity;

    /**
     * The Activity must implement AdapterCallback; otherwise construction fails with a
     * ClassCastException carrying a clearer message.
     */
    public EditorAdapter(Activity context, ArrayList<cropmodel> listdata) {
        layoutInflater = LayoutInflater.from(context);
        items = listdata;
        // The row count is fixed here, so later changes to the list's length are not reflected in
        // getItemCount.
        size = items.size();
        activity = context;
        try {
            mAdapterCallback = ((EditorAdapter.AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public EditorAdapter.ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.listitem_editor, parent, false);
        return new EditorAdapter.ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EditorAdapter.ReyclerViewHolder holder, final int position) {
        Glide.with(activity)
                .load(items.get(position).getRatio())
                .into(holder.imgFun);
        holder.tvFunName.setText(items.get(position).getName());

        holder.rlevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.onEditorCallback_performclick(position);
                    // currenttab is one-based: tapping position 2 stores 3, and on rebind only the
                    // row where 2 + 1 == 3 shows tvtab. The callback runs before this assignment,
                    // so it still sees the previous value.
                    MainActivity.currenttab = position + 1;
                    // A full rebind is needed so that the previously marked row also hides its
                    // marker.
                    notifyDataSetChanged();
                } catch (ClassCastException ex) {
                }
            }
        });
        // Both branches set visibility because holders are recycled and may still carry another
        // row's marker state.
        if ((position + 1) == MainActivity.currenttab) {
            holder.tvtab.setVisibility(View.VISIBLE);
        } else {
            holder.tvtab.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return size;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgFun;
        private TextView tvFunName, tvtab;
        private RelativeLayout rlevent;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgFun = itemView.findViewById(R.id.imgFun);
            tvFunName = itemView.findViewById(R.id.tvFunName);
            tvtab = itemView.findViewById(R.id.tvtab);
            rlevent = itemView.findViewById(R.id.rlevent);
        }

    }

    public interface AdapterCallback {
        void onEditorCallback_performclick(int data);
    }
}
