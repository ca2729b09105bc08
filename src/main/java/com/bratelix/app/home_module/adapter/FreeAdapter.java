/*
 * Supplies banner pages for a youth Banner, each page a mybanner_item_free layout showing one
 * FreeBean.ValueBean image loaded with Glide. The context is taken from the parent in
 * onCreateHolder and reused by onBindView and setBannerHeight, so a holder must be created before
 * any bind. Every bind stretches the image to the full screen width, with a height scaled from
 * that width.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.FreeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FreeAdapter extends BannerAdapter<FreeBean.ValueBean,FreeAdapter.BannerHolder> {
    private Context context;
    /**
     * The list is raw, but its entries must be FreeBean.ValueBean because that is the type
     * onBindView receives.
     */
    public FreeAdapter(List mDatas) {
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
        Glide.with(context).load(data.getImage()).into(holder.roundiv);
        // Sizing runs on every bind, since recycled holders may keep params from earlier layouts.
        setBannerHeight(holder.roundiv);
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
        // The cast truncates; e.g. a 1080px-wide screen gives (int)(1080 × 0.21468927) =
        // (int)231.86 = 231px.
        params.height = (int) ((float) screenWidth * 0.21468927f);
        params.width = screenWidth;
        banner.setLayoutParams(params);

    }
}
