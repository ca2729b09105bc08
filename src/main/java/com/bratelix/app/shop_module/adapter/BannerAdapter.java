package com.bratelix.app.shop_module.adapter;

import com.bratelix.app.shop_module.bean.HomeBannerBean;
import com.bratelix.app.utils.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Home banner: one picture per entry, loaded from its bannerpath. Clicks are handled by the
 * OnBannerListener the screen sets on the Banner.
 */
public class BannerAdapter extends BannerImageAdapter<HomeBannerBean.DataDTO> {

    public BannerAdapter(List<HomeBannerBean.DataDTO> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBannerBean.DataDTO data, int position, int size) {
        GlideUtil.setDataImageView(data.getBannerpath(), holder.imageView, holder.itemView.getContext());
    }
}
