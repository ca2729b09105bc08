/*
 * Presents SuperHotBean.DataDTO products as RecyclerView rows using R.layout.normaladapter. Each
 * row's NormalHolder gathers its seven views, and onBindViewHolder copies one product's image,
 * title, coupon, commission, prices and monthly sales into them. A listener registered through
 * setonclicklistener hears taps along with the row view and its position. The data list is held as
 * given.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.NormalHolder> {
    private Context context;
    private List<SuperHotBean.DataDTO> list;
    private OnItemClick onItemClick;

    /**
     * Rows that are already bound keep whatever listener they had; only later binds pick up this
     * value.
     */
    public void setonclicklistener(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public NormalAdapter(Context context, List<SuperHotBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context instead of the parent's; parent is still passed
        // so the root gets fitting layout parameters, and attachToRoot false leaves attaching to
        // RecyclerView.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.normaladapter,parent,false));
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, int position) {
        SuperHotBean.DataDTO dto = list.get(position);
        GlideUtil.setDataImageView(dto.getImgUrl(),holder.iv,context);
        // No image sizing happens here; the image keeps the size given by its layout.
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, dto.getGoodsName(), "");
        holder.tvcoupon.setText(dto.getDiscount() + "元券");
        holder.tvgetmoney.setText(" ¥" + dto.getCommission());
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(dto.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(dto.getPrice_after()));
        holder.tvsalenum.setText("月销量" + dto.getInOrderCount());
        // Marks the original price with a strike-through; because setFlags replaces the paint
        // flags, only anti-aliasing and strike-through remain set.
        holder.tvoldprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // The position is looked up at tap time, so it stays right after items move, but
                // it can be -1 (NO_POSITION) if the row was removed before the tap is handled.
                onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound; otherwise the row count follows
        // list.size().
        return list == null ? 0 : list.size();
    }

    public class NormalHolder extends RecyclerView.ViewHolder{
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
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
