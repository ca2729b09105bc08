/*
 * Shows product entries in a RecyclerView from JDListBean.DataBean items, reusing the
 * jingxuanadapter item layout. Every bind sets the image height to half of the screen width minus
 * dip2px(12) and loads the image and the title tagged "jd". It fills monthly sales, the price, a
 * struck-through unit price and the coupon amount. The commission row is visible only while the
 * isLogin preference is true. Clicks go to the OnItemClick given through setonclicklistener.
 */
package com.bratelix.app.home_module.adapter;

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
import com.bratelix.app.home_module.bean.JDListBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.List;

public class JDListAdapter extends RecyclerView.Adapter<JDListAdapter.JDListHolder> {
    private Context context;
    private List<JDListBean.DataBean> list;
    private OnItemClick onItemClick;
    /**
     * Fixed at construction from the screen width less dip2px(12); e.g. 720px with dip2px
     * returning 24 gives 696, so images are 348px high.
     */
    private final int width;
    /**
     * Set this before items are bound, because the click listener is only attached while
     * onItemClick is non-null.
     */
    public void setonclicklistener(OnItemClick onItemClick)
    {
        this.onItemClick=onItemClick;
    }
    public JDListAdapter(Context context, List<JDListBean.DataBean> list)
    {
        this.context=context;
        this.list=list;
        width=context.getResources().getDisplayMetrics().widthPixels- DensityUtils.dip2px(context,12);
    }
    @NonNull
    @Override
    public JDListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JDListHolder(LayoutInflater.from(context).inflate(R.layout.jingxuanadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final JDListHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Integer halving: odd widths drop the remainder.
        layoutParams.height=width/2;
        holder.iv.setLayoutParams(layoutParams);
        JDListBean.DataBean bean = list.get(position);
        GlideUtil.setDataImageView(bean.getImg_url(),holder.iv,context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,bean.getGoods_name(),"jd");
        holder.tvsalenum.setText("月销量"+bean.getIn_order_count());
        holder.tvprice.setText(bean.getPrice_after());
        // setFlags overwrites all paint flags, so the anti-alias flag is restored just after.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvoldprice.getPaint().setAntiAlias(true);
        // The old price here comes from getUnit_price, with a yuan sign in front.
        holder.tvoldprice.setText("¥"+bean.getUnit_price());
        holder.tvcoupon.setText(bean.getDiscount()+"元券");
        // Looked up per bind, so rows pick up a new login state as they scroll back into view.
        boolean isLogin = PreferUtils.getBoolean(context, "isLogin");
        if(isLogin)
        {
            holder.commission.setVisibility(View.VISIBLE);
            holder.tvgetmoney.setText(" ¥"+bean.getCommission());
        }else
        {
            // Both branches set visibility because a recycled holder would otherwise show the
            // previous item's commission state.
            holder.commission.setVisibility(View.GONE);
        }
        if(onItemClick!=null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.OnItemClickListener(holder.itemView,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of a crash.
        return list==null?0:list.size();
    }
    public class JDListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.commission)
        LinearLayout commission;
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
        /**
         * The fields are injected here by ButterKnife.bind, before any bind call.
         */
        public JDListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
