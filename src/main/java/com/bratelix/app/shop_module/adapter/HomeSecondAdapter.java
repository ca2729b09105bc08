/*
 * Binds a list of SuperHotBean.DataDTO products to RecyclerView cards. The constructor computes a
 * size basis from the screen width once. onCreateViewHolder inflates a card whose views
 * HomeSecondHolder looks up, and onBindViewHolder fills each card from the product at its position
 * and sets the image height. Taps reach the OnItemClick given to setOnClickListener, along with
 * the card view and its current adapter position.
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
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class HomeSecondAdapter extends RecyclerView.Adapter<HomeSecondAdapter.HomeSecondHolder> {
    private Context context;
    /**
     * Stored by reference, not copied, so the caller's later changes show up on the next notify; a
     * null list shows no rows.
     */
    private List<SuperHotBean.DataDTO> list;
    /**
     * Screen width in pixels less dip2px(context, 35), computed once at construction, so it does
     * not follow later rotation or resizing.
     */
    private final int width;
    private OnItemClick onItemClick;

    /**
     * Only rows bound after this call get the listener, because onBindViewHolder attaches it
     * during binding.
     */
    public void setOnClickListener(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public HomeSecondAdapter(Context context, List<SuperHotBean.DataDTO> list) {
        this.context = context;
        this.list = list;
        this.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 35);
    }

    @NonNull
    @Override
    public HomeSecondHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeSecondHolder(LayoutInflater.from(context).inflate(R.layout.homesecondadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSecondHolder holder, int position) {
        SuperHotBean.DataDTO dto = list.get(position);
        //设置iv的高度  (屏幕宽度-padding35)/一排两个
        ViewGroup.LayoutParams params = holder.iv.getLayoutParams();
        // Integer halving: with a 1080 px screen and dip2px(context, 35) returning 105, width is
        // 975 and the image height becomes 487.
        params.height = width / 2;
        holder.iv.setLayoutParams(params);

        GlideUtil.setDataImageView(dto.getImgUrl(),holder.iv,context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, dto.getGoodsName(), "");
        holder.tvcoupon.setText(dto.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + dto.getCommission());
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(dto.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(dto.getPrice_after()));
        holder.tvsalenum.setText("月销量" + dto.getInOrderCount());
        // setFlags replaces the paint's flags, leaving only anti-aliasing plus a strike-through
        // line on the original price.
        holder.tvoldprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of using the captured position, so
                    // it follows later inserts or moves; RecyclerView returns NO_POSITION (-1)
                    // when the row is no longer tied to adapter data.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class HomeSecondHolder extends RecyclerView.ViewHolder{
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
        public HomeSecondHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
