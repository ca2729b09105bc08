package com.bratelix.app.shop_module.adapter;

import com.bratelix.app.utils.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Arrays;

/**
 * Picture banner of the JD goods detail, one page per picture URL.
 */
public class GoodDetailBannerAdapter extends BannerImageAdapter<String> {

    public GoodDetailBannerAdapter(String[] urls) {
        super(Arrays.asList(urls));
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        GlideUtil.setDataImageView(url, holder.imageView, holder.itemView.getContext());
    }
}
