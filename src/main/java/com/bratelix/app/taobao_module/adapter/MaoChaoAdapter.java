/*
 * Shows MaoChaoBean products in a RecyclerView using the same jingxuanadapter row layout as
 * JingxuanAdapter, binding image, title with the "taobao" icon key, monthly sales, prices, coupon
 * and commission. The row image height is half of a width fixed in the constructor as the screen
 * width minus 12 dp. An optional click callback, registered with setonclicklistener, is attached
 * to each row bound after registration. The adapter keeps the caller's list by reference and reads
 * it on every bind and count.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.MaoChaoBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

/**
 * 定义:猫超适配器
 */
public class MaoChaoAdapter extends RecyclerView.Adapter<MaoChaoAdapter.BrandHolder> {

    private Context context;
    private List<MaoChaoBean> list;
    /**
     * Screen width in pixels minus 12 dp, taken once; binding sets the image height to half of it.
     * For example, 720 px minus a 24 px margin gives 696, so the image is 348 px tall.
     */
    private final int width;
    private OnItemClick onItemClick;

    public MaoChaoAdapter(Context context, List<MaoChaoBean> list) {
        this.context = context;
        this.list = list;
        width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 12);
    }

    public void setonclicklistener(OnItemClick onClick) {
        this.onItemClick = onClick;
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // BrandHolder also binds R.id.llparent as a LinearLayout, so this shared layout must
        // contain that view or creating the holder throws.
        return new BrandHolder(LayoutInflater.from(context).inflate(R.layout.jingxuanadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        // The height is reassigned on every bind because recycled holders keep whatever params
        // they had before.
        final ViewGroup.LayoutParams params2 = holder.iv.getLayoutParams();
        params2.height = width / 2;
        holder.iv.setLayoutParams(params2);
        MaoChaoBean bean = list.get(position);
        GlideUtil.setDataImageView(bean.getMainPic(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, bean.getTitle(), "taobao");
        holder.tvsalenum.setText("月销量" + bean.getMonthSales());
        holder.tvprice.setText(bean.getActualPrice());
        // setFlags overwrites every paint flag, which is why antialiasing is switched on again
        // right after.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvoldprice.getPaint().setAntiAlias(true);
        holder.tvoldprice.setText("¥" + bean.getOriginalPrice());
        holder.tvcoupon.setText(bean.getCouponPrice() + "元券");
        // Unlike JingxuanAdapter, the bean's getter here is getCommission.
        holder.tvgetmoney.setText(" ¥" + bean.getCommission());
        if (onItemClick != null) {
            // The callback receives the row view and the position at click time, which may be
            // NO_POSITION during removal.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return list == null ? 0 : list.size();
    }

    public class BrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llparent)
        LinearLayout llparent;
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;


        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
