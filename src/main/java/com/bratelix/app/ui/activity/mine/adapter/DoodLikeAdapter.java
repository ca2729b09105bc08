/*
 * Shows a list of SuperHotBean.DataDTO items as RecyclerView rows, each with an image, title,
 * coupon, commission, old and current price, sales count and a status icon. onCreateViewHolder
 * inflates a row, and the holder binds its views through ButterKnife. onBindViewHolder then fills
 * the row from the item at that position. Binding reads two optional callbacks, one for the whole
 * row and one for the status icon, plus a status mode set by setLikeStatus. They only take effect
 * on rows bound after they are set.
 */
package com.bratelix.app.ui.activity.mine.adapter;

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
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class DoodLikeAdapter extends RecyclerView.Adapter<DoodLikeAdapter.DoodLikeHolder> {
    private List<SuperHotBean.DataDTO> list;
    private Context context;
    private OnItemClick onCirlce;
    private OnItemClick onItemClick;//item 点击监听

    public void setoncirclelistener(OnItemClick onCirlce) {
        this.onCirlce = onCirlce;
    }

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public DoodLikeAdapter(Context context, List<SuperHotBean.DataDTO> list){
        this.context=context;
        this.list=list;
    }

    /**
     * 0 hides the status icon in every row; any other value shows it.
     */
    private int viewStatus = 0 ;
    @NonNull
    @Override
    public DoodLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // the RecyclerView.
        return new DoodLikeHolder(LayoutInflater.from(context).inflate(R.layout.doodlikeadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DoodLikeHolder holder, int position) {
        SuperHotBean.DataDTO bean = list.get(position);
        GlideUtil.setRoundImageView(5,bean.getImgUrl(),holder.iv,context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,bean.getGoodsName(),"jd_t");

        holder.tvcoupon.setText(bean.getDiscount()+"元券");
        holder.tvgetmoney.setText(" ¥"+bean.getCommission());
        holder.tvoldprice.setText("¥ "+ MoneyFormatUtil.StringFormatWithYuan(bean.getUnitPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(bean.getPrice_after()));
        holder.tvsalenum.setText("月销量"+bean.getInOrderCount());
        //添加中划线
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if(onItemClick!=null){
            //设置item点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read when tapped, not captured at bind time, so it follows later
                    // moves; it can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
        if (viewStatus==0){
            holder.ivstatus.setVisibility(View.GONE);
        }else {
            holder.ivstatus.setVisibility(View.VISIBLE);
        }
        // The icon follows the item's like flag even while the icon is hidden, so it is already
        // correct when the mode changes.
        if (bean.isLikeStatus()){
            holder.ivstatus.setImageResource(R.mipmap.red_selected);
        }else {
            holder.ivstatus.setImageResource(R.mipmap.gray_unselected);
        }
        if(onCirlce!=null){
            //设置状态图标点击事件
            holder.ivstatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCirlce.OnItemClickListener(holder.ivstatus,holder.getAdapterPosition());
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        if (list==null)
            return 0;
        return list.size();
    }

    public void setLikeStatus(int status){
        // Only stores the mode; rows already on screen change only when they are bound again.
        this.viewStatus = status;
    }

    public class DoodLikeHolder extends RecyclerView.ViewHolder{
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
        public DoodLikeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
