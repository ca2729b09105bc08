/*
 * Shows SuperHotBean.DataDTO products as pages of a youth banner carousel. BannerAdapter receives
 * the data list and calls onCreateHolder and onBindView for each item. This class supplies the
 * card layout, sets the image width from the screen width and fills the card's texts. No click
 * handling is set up here.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class JXBannerAdapter extends BannerAdapter<SuperHotBean.DataDTO, JXBannerAdapter.JXBannerHolder> {
    private Context context;
    /**
     * Multiplication runs before the divisions. With a 1080 px screen, 1080*2/3/2 gives 360, and
     * if dip2px(context, 30) returns 90 the width is 270.
     */
    private final int width;
    public JXBannerAdapter(List<SuperHotBean.DataDTO> datas, Context context) {
        // Hands the data list to BannerAdapter, which supplies each item to onBindView.
        super(datas);
        this.context=context;
        //屏幕宽度的2/3再除以2   -PADDING30
        this.width=context.getResources().getDisplayMetrics().widthPixels*2/3/2- DensityUtils.dip2px(context,30);
    }

    @Override
    public JXBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new JXBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jxbanneradapter,parent,false));
    }

    @Override
    public void onBindView(JXBannerHolder holder, SuperHotBean.DataDTO data, int position, int size) {
        //设置图片的宽度
        ViewGroup.LayoutParams params = holder.iv.getLayoutParams();
        // Only the width is overridden; the image height stays whatever the layout gives it.
        params.width=width;
        holder.iv.setLayoutParams(params);
        //设置数据
        GlideUtil.setDataImageView(data.getImgUrl(),holder.iv,context);
        // The texts follow the same formats as the list adapters. The coupon amount is followed by
        // 元券, the commission comes after " ¥", the original price comes after "¥ " and is struck
        // through, and the discounted price and monthly sales count have no prefix.
        holder.tvTitle.setText(data.getGoodsName());
        holder.tvcoupon.setText(data.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + data.getCommission());
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(data.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(data.getPrice_after()));
        holder.tvsalenum.setText("月销量" + data.getInOrderCount());
        holder.tvoldprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public class JXBannerHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvprice)
        TextView tvprice;
        public JXBannerHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
