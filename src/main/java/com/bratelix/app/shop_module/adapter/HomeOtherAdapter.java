/*
 * Fills a RecyclerView with product rows from a list of SuperHotBean.DataDTO. For each entry it
 * shows an image, title, coupon, commission, an original price drawn struck through, the final
 * price and monthly sales. The list is held by reference, so the caller must notify the adapter
 * after changing it. A tap on a row is passed to the OnItemClick given to setonclicklistener, with
 * the row's current adapter position.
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

public class HomeOtherAdapter extends RecyclerView.Adapter<HomeOtherAdapter.HomeOtherHolder> {

    /**
     * May be null; getItemCount then returns zero, so no row is ever bound.
     */
    private List<SuperHotBean.DataDTO> list;
    private Context context;
    private OnItemClick onItemClick;

    /**
     * Set this before rows are bound. A listener is attached only to rows bound while it is
     * non-null, and earlier rows get one only when they are rebound.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;

    }

    public HomeOtherAdapter(Context context, List<SuperHotBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeOtherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Gives the row its layout params from the parent without attaching it, since RecyclerView
        // adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.homeotheradapter, parent, false);
        return new HomeOtherHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeOtherHolder holder, int position) {
        SuperHotBean.DataDTO superHotBean = list.get(position);
        GlideUtil.setDataImageView(superHotBean.getImgUrl(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, superHotBean.getGoodsName(), "");

        // The discount is followed by a fixed coupon suffix, and the commission is prefixed with a
        // space and the yuan sign.
        holder.tvcoupon.setText(superHotBean.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + superHotBean.getCommission());
        // The yuan sign and a space are added only to the original price. The final price is shown
        // exactly as StringFormatWithYuan returns it.
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(superHotBean.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(superHotBean.getPrice_after()));
        holder.tvsalenum.setText("月销量" + superHotBean.getInOrderCount());
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain.
        // Reapplying it on each bind keeps it on recycled rows.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at tap time, not bind time, so a moved row reports its
                    // current index. RecyclerView returns -1 (NO_POSITION) for a row already
                    // removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class HomeOtherHolder extends RecyclerView.ViewHolder {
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

        public HomeOtherHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields to itemView. A missing id or mismatched view type fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
