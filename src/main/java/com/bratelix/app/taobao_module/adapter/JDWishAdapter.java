/*
 * Shows product cards from a list of JDWishBean.DataDTO in a RecyclerView using the
 * jingxuanadapter row layout. The constructor computes a width once from the screen width minus
 * 12dp. Each bind sets the product image's height to half of that width before loading the image.
 * It then fills the title (passed through IconAndTextGroupUtil with the "jd" label), the monthly
 * sales, the current and struck-through original price, the coupon amount and the commission. A
 * click listener is attached only when one was set before binding.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.JDWishBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

public class JDWishAdapter extends RecyclerView.Adapter<JDWishAdapter.JDWishHolder> {
    private Context context;
    private List<JDWishBean.DataDTO> list;
    private OnItemClick onItemClick;

    /**
     * Rows already bound keep their previous state; only later binds read this field.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private final int width;
    public JDWishAdapter(Context context, List<JDWishBean.DataDTO> list) {
        this.context=context;
        this.list=list;
        // Read once here, so a later change in screen width is not reflected. For example, a 1080
        // px screen where 12dp is 36 px gives 1044.
        width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context,12);

    }

    @NonNull
    @Override
    public JDWishHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        JDWishHolder holder = new JDWishHolder(LayoutInflater.from(context).inflate(R.layout.jingxuanadapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull JDWishHolder holder, int position) {
        System.out.println("et4erwtttttttttttttttttttttttttttttttttttttt");
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Integer division, so 1044 yields 522 px and an odd width such as 1045 also yields 522.
        layoutParams.height=(width/2);
        holder.iv.setLayoutParams(layoutParams);

        JDWishBean.DataDTO goodsBean = list.get(position);

        GlideUtil.setDataImageView(goodsBean.getImgUrl(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,goodsBean.getGoodsName(),"jd");

        // A count of 120 shows as "月销量120" (monthly sales 120).
        holder.tvsalenum.setText("月销量"+goodsBean.getInOrderCount());
        holder.tvprice.setText(goodsBean.getPrice_after());
        // setFlags replaces every paint flag, so anti-aliasing must be set again right after it.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        holder.tvoldprice.getPaint().setAntiAlias(true);//抗锯齿
        holder.tvoldprice.setText("¥"+goodsBean.getUnitPrice());
        // A discount of 10 shows as "10元券".
        holder.tvcoupon.setText(goodsBean.getDiscount()+"元券");

        // The leading space is part of the text, e.g. a commission of 3.5 shows as " ¥3.5".
        holder.tvgetmoney.setText(" ¥"+goodsBean.getCommission());

        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position at click time, which is -1 if the row has been removed.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (list==null)return 0;
        return list.size();
    }


    public class JDWishHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tv_title)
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

        public JDWishHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the @BindView fields through JDWishAdapter$JDWishHolder_ViewBinding;
            // onBindViewHolder relies on all seven being set.
            butterknife.ButterKnife.bind(this,itemView);
        }
    }
}
