/*
 * Binds a list of Pinduoduo favourites to recycled rows: onBindViewHolder fills the picture, the
 * titled name, coupon, commission, struck-through group price, final price and sales tip from one
 * DataDTO. Two optional callbacks are looked up at click time, one for a row tap and one for the
 * tick icon, and each gets the clicked view and the row's current adapter position. The viewStatus
 * flag, set by setLikeStatus, decides whether the tick shows, and each bean's likeStatus decides
 * which picture it uses.
 */
package com.bratelix.app.shop_module.adapter;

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
import com.bratelix.app.shop_module.bean.PddLikeListBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

/**
 * Pinduoduo favourites rows, with the tick icon of manage mode (same API as DoodLikeAdapter).
 */
public class PddLikeAdapter extends RecyclerView.Adapter<PddLikeAdapter.PddLikeHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list appear once it notifies the
     * adapter.
     */
    private List<PddLikeListBean.DataDTO> list;
    private Context context;
    /**
     * Receives taps on the tick icon; it may stay null, in which case those taps do nothing.
     */
    private OnItemClick onCirlce;
    private OnItemClick onItemClick;
    /** 0 hides the tick icon on every row (normal mode); any other value shows it (manage mode). */
    private int viewStatus = 0;

    public PddLikeAdapter(Context context, List<PddLikeListBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    public void setoncirclelistener(OnItemClick onCirlce) {
        this.onCirlce = onCirlce;
    }

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Only stores the mode; rows already on screen keep their old tick visibility until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setLikeStatus(int status) {
        this.viewStatus = status;
    }

    @NonNull
    @Override
    public PddLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PddLikeHolder(LayoutInflater.from(context).inflate(R.layout.doodlikeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PddLikeHolder holder, int position) {
        PddLikeListBean.DataDTO bean = list.get(position);
        GlideUtil.setRoundImageView(5, bean.getGoods_thumbnail_url(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, bean.getGoods_name(), "pdd");
        // The coupon text is the amount followed by 元券, e.g. "5" gives "5元券".
        holder.tvcoupon.setText(bean.getCoupon_discount() + "元券");
        holder.tvgetmoney.setText(" ¥" + bean.getCommission());
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(bean.getMin_group_price()));
        // setFlags replaces every paint flag with these two, so the struck-through, anti-aliased
        // price is reset on each bind of a recycled row.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(bean.getPrice_after()));
        holder.tvsalenum.setText("已拼" + bean.getSales_tip());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // getAdapterPosition is read when the tap happens, not when the row was bound,
                    // so the index stays right after inserts or removals; it is
                    // RecyclerView.NO_POSITION if the row is no longer in the data.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        // Set on every bind because a recycled holder keeps the visibility of the row it last
        // showed.
        holder.ivstatus.setVisibility(viewStatus == 0 ? View.GONE : View.VISIBLE);
        holder.ivstatus.setImageResource(bean.isLikeStatus() ? R.mipmap.red_selected : R.mipmap.gray_unselected);
        holder.ivstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCirlce != null) {
                    onCirlce.OnItemClickListener(holder.ivstatus, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public class PddLikeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;
        @BindView(R.id.ivstatus)
        ImageView ivstatus;

        public PddLikeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
