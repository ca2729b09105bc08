/*
 * Shows each TbDetail of a caller-supplied list as one full-width ImageView made in code, with the
 * picture loaded by GlideUtil from the item's getImg address. Each row's height is not fixed; it
 * comes from the loaded picture.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.taobao_module.bean.TbDetail;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

/**
 * The detail pictures of a Taobao goods, one under the other at full width.
 */
public class TbPhotoAdapter extends RecyclerView.Adapter<TbPhotoAdapter.TbPhotoHolder> {
    private Context context;
    private List<TbDetail> list;

    public TbPhotoAdapter(Context context, List<TbDetail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TbPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // The width fills the list and the height is WRAP_CONTENT, so without adjustViewBounds
        // below the view would not scale its height to the picture's aspect ratio.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new TbPhotoHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull TbPhotoHolder holder, int position) {
        // The picture is requested on every bind, so a recycled view is pointed at the new address
        // instead of keeping the previous image.
        GlideUtil.setDataImageView(list.get(position).getImg(), holder.iv, context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public class TbPhotoHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public TbPhotoHolder(@NonNull ImageView itemView) {
            super(itemView);
            iv = itemView;
        }
    }
}
