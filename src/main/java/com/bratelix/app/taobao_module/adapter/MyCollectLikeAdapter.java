/*
 * Lists MyCoollection entries in a RecyclerView. Each row shows the wrapped item's image, a title
 * with a platform icon chosen from getStatus_data, coupon, commission, formatted prices and
 * monthly sales. A shared viewStatus flag set by setLikeStatus decides at each bind whether
 * ivstatus is shown, so rows already on screen keep their visibility until rebound. Two optional
 * callbacks, one for the whole row and one for ivstatus, are attached during binding if set
 * beforehand.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.MyCoollection;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

/**
 * 定义:我的收藏适配器
 */
public class MyCollectLikeAdapter extends RecyclerView.Adapter<MyCollectLikeAdapter.DoodLikeHolder> {

    /**
     * 0 hides ivstatus on every row bound afterwards; any other value shows it.
     */
    private int viewStatus = 0;
    private Context context;
    private List<MyCoollection> list;
    private OnItemClick onItemClick;
    /**
     * Separate callback for taps on ivstatus, independent of the row click callback.
     */
    private OnItemClick onCirlce;

    public MyCollectLikeAdapter(Context context, List<MyCoollection> list) {
        this.context = context;
        this.list = list;
    }

    public void setoncirclelistener(OnItemClick onClick) {
        this.onCirlce = onClick;
    }

    public void setonclicklistener(OnItemClick onClick) {
        this.onItemClick = onClick;
    }

    @NonNull
    @Override
    public DoodLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoodLikeHolder(LayoutInflater.from(context).inflate(R.layout.doodlikeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DoodLikeHolder holder, int position) {
        MyCoollection bean = list.get(position);
        GlideUtil.setRoundImageView(5,bean.getData().getImage(), holder.iv,context);
        String status_data = bean.getStatus_data();//1:淘宝 2:京东 3:拼多多
        String key = null;
        // Maps "1", "2" and "3" to the icon keys. Any other value makes the bind throw, and a null
        // status_data throws NullPointerException, because a switch on a String calls hashCode.
        switch (status_data) {
            case "1":
                key = "taobao";
                break;
            case "2":
                key = "jd";
                break;
            case "3":
                key = "pdd";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + status_data);
        }
        // tvsalenum is always hidden here, and monthly sales go to tv_sales_volume instead.
        holder.tvsalenum.setVisibility(View.GONE);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, bean.getData().getTitle(), key);
        holder.tvcoupon.setText(bean.getData().getCouponPrice() + "元券");
        holder.tvgetmoney.setText(" ¥" + bean.getData().getCommission());
        // The price values are turned into strings before MoneyFormatUtil formats them; only the
        // old price gets a "¥ " prefix.
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(bean.getData().getOriginalPrice())));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(String.valueOf(bean.getData().getActualPrice())));
        holder.tv_sales_volume.setText("月销量" + bean.getData().getMonthSales());
        // Both flags go in one setFlags call, since setFlags replaces all paint flags rather than
        // adding to them.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        // Reapplied on every bind so recycled holders take the current viewStatus instead of the
        // one from their last use.
        if (viewStatus == 0) {
            holder.ivstatus.setVisibility(View.GONE);
        } else {
            holder.ivstatus.setVisibility(View.VISIBLE);
        }

        if (onCirlce != null) {
            // Reports ivstatus as the view, so one OnItemClick type can tell this tap apart from a
            // row click.
            holder.ivstatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCirlce.OnItemClickListener(holder.ivstatus, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }


    public class DoodLikeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivstatus)
        ImageView ivstatus;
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
        @BindView(R.id.tv_sales_volume)
        TextView tv_sales_volume;

        public DoodLikeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the flag; rows already bound change only after the adapter is notified and
     * rebinds them.
     */
    public void setLikeStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

}
