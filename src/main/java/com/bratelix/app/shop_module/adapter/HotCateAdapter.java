/*
 * Feeds SuperHotBean.DataDTO products into RecyclerView cards built from R.layout.hotcateadapter.
 * onCreateViewHolder inflates a card and HotHolder collects its seven views. onBindViewHolder then
 * writes the product's image, name, coupon, commission, prices and monthly sales into those views.
 * A listener installed with setOnClickListener reports the tapped card and its adapter position.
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
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class HotCateAdapter extends RecyclerView.Adapter<HotCateAdapter.HotHolder> {
    private Context context;
    /**
     * Stored as passed, with no copy; a null list yields zero rows through getItemCount.
     */
    private List<SuperHotBean.DataDTO> list;
    private OnItemClick onItemClick;

    /**
     * Takes effect only for rows bound afterwards, since onBindViewHolder is where the listener is
     * attached.
     */
    public void setOnClickListener(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public HotCateAdapter(Context context, List<SuperHotBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout parameters come from
        // parent, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotcateadapter, parent, false);
        return new HotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotHolder holder, int position) {
        SuperHotBean.DataDTO dto = list.get(position);
        GlideUtil.setDataImageView(dto.getImgUrl(), holder.iv, context);
        // The title is set as plain text, and no image sizing happens here, so the image keeps the
        // size given by its layout.
        holder.tvTitle.setText(dto.getGoodsName());
        holder.tvcoupon.setText(dto.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + dto.getCommission());
        // The original price gets a "¥ " prefix before the formatted amount; the discounted price
        // on the next line is formatted with no prefix.
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(dto.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(dto.getPrice_after()));
        holder.tvsalenum.setText("月销量" + dto.getInOrderCount());
        // This runs on every bind, so a recycled view always keeps its strike-through; the other
        // paint flags are overwritten.
        holder.tvoldprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Evaluated when the tap happens, so it reflects moves since binding; the
                    // result may be -1 (NO_POSITION) once the row is detached from the data.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class HotHolder extends RecyclerView.ViewHolder {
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
        public HotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
