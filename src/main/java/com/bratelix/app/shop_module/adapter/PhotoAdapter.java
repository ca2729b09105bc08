/*
 * Shows a list of picture addresses as recycled rows, and each row loads its one string into an
 * ImageView through GlideUtil.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

/**
 * Detail pictures of a goods, one below the other at full width.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    private Context context;
    /**
     * One entry per row, passed unchanged to GlideUtil and held by reference from the caller.
     */
    private List<String> list;

    public PhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.photoadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // Each bind reloads the picture into the recycled ImageView, so a reused row switches to
        // the picture of its new position.
        GlideUtil.setDataImageView(list.get(position), holder.iv, context);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
