package com.bratelix.app.shop_module.adapter;

import com.bratelix.app.utils.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Picture banner of a goods detail (PDD and Taobao), one page per picture URL.
 */
public class PddDetailBannerAdapter extends BannerImageAdapter<String> {

    public PddDetailBannerAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        GlideUtil.setDataImageView(url, holder.imageView, holder.itemView.getContext());
    }
}
