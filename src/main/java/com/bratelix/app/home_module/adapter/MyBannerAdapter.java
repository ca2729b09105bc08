/*
 * Supplies banner pages to the youth banner BannerAdapter: each page inflates one
 * RoundedImageView, loads the item's image with Glide and sizes the view to the full screen width.
 * The context comes from the parent in onCreateHolder and is then reused by onBindView and
 * setBannerHeight, so binding relies on a holder having been created first.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.MyBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<MyBannerBean.ValueBean, MyBannerAdapter.BannerHolder> {

    /**
     * Null until the first onCreateHolder call.
     */
    private Context context;

    public MyBannerAdapter(List<MyBannerBean.ValueBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.mybanner_item,parent,false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindView(BannerHolder holder, MyBannerBean.ValueBean data, int position, int size) {
        Glide.with(context).load(data.getImage()).into(holder.roundiv);
        setBannerHeight(holder.roundiv);
    }

    private void setBannerHeight(RoundedImageView roundiv) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.widthPixels;//屏幕宽度
        ViewGroup.LayoutParams layoutParams = roundiv.getLayoutParams();
        // Height is the screen width times 0.33802816, truncated; a 1080 px wide screen gives 365
        // px, and the width is set to the full 1080.
        layoutParams.height= (int) (heightPixels*(0.33802816f));
        layoutParams.width=heightPixels;
        roundiv.setLayoutParams(layoutParams);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundiv)
        RoundedImageView roundiv;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
