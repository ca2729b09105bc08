/*
 * Shows recommended products as fixed-size cards in a RecyclerView. Each card and its square image
 * are sized to two fifths of the screen width less 30 dp, worked out once in the constructor.
 * Binding fills the same fields as the other product adapters from a SuperHotBean.DataDTO: image,
 * title, coupon, commission, struck-through original price, final price and monthly sales. Taps go
 * to the OnItemClick set through setOnClickListener, with the row's position at tap time.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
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
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class DetailRecommendAdapter extends RecyclerView.Adapter<DetailRecommendAdapter.DetailRecommendHolder> {
    private Context context;
    /**
     * Kept by reference and may be null, in which case there are no cards.
     */
    private List<SuperHotBean.DataDTO> data;
    /**
     * Card width in pixels, taken once from the display metrics at construction. It does not
     * follow later changes to the display width while this adapter exists.
     */
    private final int width;

    private OnItemClick onItemClick;

    /**
     * Must be set before cards are bound, because onBindViewHolder attaches a tap listener only
     * when this is non-null at bind time.
     */
    public void setOnClickListener(OnItemClick onClickListener) {
        this.onItemClick = onClickListener;

    }

    public DetailRecommendAdapter(Context context, List<SuperHotBean.DataDTO> data) {
        this.context = context;
        this.data = data;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Example: on a 1080 px wide screen where dip2px(context, 30) gives 90, (1080 - 90) * 2 /
        // 5 = 396 px. Multiplying before dividing keeps precision, and integer division drops any
        // remainder.
        width = (screenWidth - DensityUtils.dip2px(context, 30)) * 2 / 5;

    }

    @NonNull
    @Override
    public DetailRecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.detailrecommendadapter, parent, false);
        return new DetailRecommendHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailRecommendHolder holder, int position) {

        SuperHotBean.DataDTO superHotBean = data.get(position);


        // Replaces the width from the layout file so every card is exactly width pixels whatever
        // the parent offers. The params exist because the view came from an inflated layout.
        ViewGroup.LayoutParams layoutParams = holder.llparent.getLayoutParams();
        layoutParams.width = width;
        holder.llparent.setLayoutParams(layoutParams);

        // Makes the image a width-by-width square, the same width as its card.
        ViewGroup.LayoutParams layoutParams1 = holder.iv.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = width;
        holder.iv.setLayoutParams(layoutParams1);

        GlideUtil.setDataImageView(superHotBean.getImgUrl(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, superHotBean.getGoodsName(), "");

        // Coupon text is the discount plus a fixed suffix. Commission gets a leading space and the
        // yuan sign.
        holder.tvcoupon.setText(superHotBean.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + superHotBean.getCommission());
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(superHotBean.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(superHotBean.getPrice_after()));
        holder.tvsalenum.setText("月销量" + superHotBean.getInOrderCount());
        // setFlags overwrites all paint flags with just strike-through and anti-aliasing. Doing it
        // on every bind means recycled cards keep the strike-through.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position at tap time, so a card that has moved reports where it is
                    // now. It is -1 (NO_POSITION) once the card has left the adapter.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }


    public class DetailRecommendHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.llparent)
        LinearLayout llparent;

        public DetailRecommendHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields, llparent among them, which onBindViewHolder resizes. A
            // missing id or wrong type fails here.
            ButterKnife.bind(this, itemView);
        }

    }
}
