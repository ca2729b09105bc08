/*
 * Feeds a list of ChildrenPlateEntity items to a banner as full-size, center-cropped image pages.
 * Each page is a bare ImageView made in onCreateHolder and filled in onBindView by loading the
 * item's image through GlideUtil with the hosting activity.
 */
package com.bratelix.app.ui.activity.self.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.module.constant.Config;
import com.bratelix.app.ui.activity.self.entity.ChildrenPlateEntity;
import com.bratelix.app.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * banner适配器
 */
public class SelfBannerAdapter extends BannerAdapter<ChildrenPlateEntity, SelfBannerAdapter.BannerViewHolder> {

     /**
      * Activity handed to GlideUtil on every bind, so each image load is made with it.
      */
     private final FragmentActivity activity;

    public SelfBannerAdapter(List<ChildrenPlateEntity> mDatas, FragmentActivity activity) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ChildrenPlateEntity data, int position, int size) {
        // The item's img value is used as a path appended to Config.SERVER_IMG_URL, and the 10 is
        // passed to GlideUtil unchanged.
        GlideUtil.setRoundImageView(10, Config.SERVER_IMG_URL + data.getImg(), holder.imageView, activity);
    }


    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        /**
         * The holder's root view is the ImageView itself, so binding needs no view lookup.
         */
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

}
