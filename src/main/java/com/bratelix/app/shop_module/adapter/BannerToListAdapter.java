/*
 * Shows product entries in a RecyclerView, one inflated row per SuperHotBean.DataDTO. Each row
 * shows the image, title, coupon amount, commission, struck-through original price, final price
 * and monthly sales. The adapter keeps the list it is given by reference, so changes to that list
 * appear only after the caller notifies the adapter. A tap on a row goes to the OnItemClick set
 * through setonclicklistener, along with the row's adapter position at tap time.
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
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class BannerToListAdapter extends RecyclerView.Adapter<BannerToListAdapter.BannerToListHolder> {
    /**
     * Kept as passed and may be null; getItemCount then reports zero rows.
     */
    private List<SuperHotBean.DataDTO> list;
    private Context context;

    private OnItemClick onItemClick;

    /**
     * Call this before rows are bound. onBindViewHolder attaches a click listener only when it is
     * set, so rows bound earlier stay without one until they are bound again.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;

    }

    public BannerToListAdapter(Context context, List<SuperHotBean.DataDTO> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BannerToListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent to build layout params but does not attach the view, since RecyclerView
        // adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bannertolistadapter, parent, false);
        return new BannerToListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerToListHolder holder, int position) {
        SuperHotBean.DataDTO superHotBean = list.get(position);

        GlideUtil.setDataImageView(superHotBean.getImgUrl(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, superHotBean.getGoodsName(), "");

        // The discount is followed by a fixed coupon suffix, and the commission is prefixed with a
        // space and the yuan sign.
        holder.tvcoupon.setText(superHotBean.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + superHotBean.getCommission());
        // Only the original price gets the yuan sign and a trailing space. The final price below
        // shows exactly what StringFormatWithYuan returns.
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(superHotBean.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(superHotBean.getPrice_after()));
        holder.tvsalenum.setText("月销量" + superHotBean.getInOrderCount());
        // setFlags replaces the whole paint flag set, leaving only strike-through and
        // anti-aliasing. It is set on every bind, so recycled rows always keep the strike-through.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position when the tap happens rather than when the row was bound,
                    // so a row that has moved reports its current index. RecyclerView returns -1
                    // (NO_POSITION) while the row is no longer in the adapter.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class BannerToListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;

        public BannerToListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. A missing id or wrong view type fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
