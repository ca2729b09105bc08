/*
 * Supplies banner pages for a youth Banner from FreeBean.ValueBean items, inflating
 * mybanner_item_free and loading each image with Glide. Images are fetched as bitmaps at their
 * original size. When one arrives, the view's height is set to the bitmap's pixel height before
 * the bitmap is shown, so each page takes the natural height of its picture. The context is
 * captured from the parent in onCreateHolder, so holders must exist before binding.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.FreeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomePitchersAdapter extends BannerAdapter<FreeBean.ValueBean,HomePitchersAdapter.BannerHolder> {
    private Context context;
    public HomePitchersAdapter(List<FreeBean.ValueBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.mybanner_item_free,parent,false);
        BannerHolder bannerHolder = new BannerHolder(view);
        return bannerHolder;
    }

    @Override
    public void onBindView(BannerHolder holder, FreeBean.ValueBean data, int position, int size) {
        // SIZE_ORIGINAL keeps Glide from scaling the bitmap, so getHeight() below is the image's
        // own pixel height; e.g. a 750×300 image makes the view 300px high.
        Glide.with(context).asBitmap().load(data.getImage()).override(Target.SIZE_ORIGINAL).into(new BitmapImageViewTarget(holder.roundiv) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // A null resource skips resizing, but it still reaches the super call, which puts
                // it into the view.
                if (resource != null) {
                    ViewGroup.LayoutParams layoutParams = holder.roundiv.getLayoutParams();
                    layoutParams.height=resource.getHeight();
                    holder.roundiv.setLayoutParams(layoutParams);
                }
                // Without this call the resized view would stay without the new bitmap.
                super.setResource(resource);
            }
        });

    }
    public class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundiv)
        ImageView roundiv;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    private void setBannerHeight(ImageView banner) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = (int) ((float) screenWidth * 0.33802816f);
        params.width = screenWidth;
        banner.setLayoutParams(params);

    }
}
