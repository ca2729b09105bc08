/*
 * Renders a list of product results. Each row has an image, title, coupon amount, struck-through
 * original price, price after discount and monthly sales, and shows the commission only for
 * logged-in users. Rows come from the layout searchresultadapter and are filled by ButterKnife.
 * onBindViewHolder copies one GoodDetailBean.DataBean into them.
 */
package com.bratelix.app.shop_module.adapter;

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
import com.bratelix.app.shop_module.bean.GoodDetailBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultHolder> {

    private List<GoodDetailBean.DataBean> list;
    private Context context;
    private OnItemClick onItemClick ;
    /**
     * Affects only rows bound after the call, since listeners are attached in onBindViewHolder;
     * with no listener set, rows do not react to taps.
     */
    public void setonclicklistener(OnItemClick onItemClick){
        this.onItemClick = onItemClick ;
    }
    public SearchResultAdapter(Context context, List<GoodDetailBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SearchResultAdapter.SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResultAdapter.SearchResultHolder(LayoutInflater.from(context).inflate(R.layout.searchresultadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultAdapter.SearchResultHolder holder, int position) {
        GoodDetailBean.DataBean item = list.get(position);
        GlideUtil.setDataImageView(item.getImg_url(),holder.iv,context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,item.getGoods_name(),"");
        // The discount is shown followed by 元券, so a discount of 5 reads 5元券.
        holder.tvcoupon.setText(item.getDiscount()+"元券");
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a row first bound while logged in would keep showing commission after logout.
        if(PreferUtils.getBoolean(context,"isLogin")){
            holder.tvgetmoney.setText(" ¥"+item.getCommission());
            holder.commission.setVisibility(View.VISIBLE);
        }else{
            holder.commission.setVisibility(View.GONE);
        }
        holder.tvoldprice.setText("¥ "+ MoneyFormatUtil.StringFormatWithYuan(item.getUnit_price()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(item.getPrice_after()));
        holder.tvsalenum.setText("月销量"+item.getIn_order_count());
        // setFlags replaces all paint flags, so anti-aliasing is passed again together with the
        // strike-through.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if(onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays correct after items above it
                    // move; it can be RecyclerView.NO_POSITION while the row is being removed.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return  list==null?0:list.size();
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon ;
        @BindView(R.id.commission)
        LinearLayout commission ;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney ;
        @BindView(R.id.tvprice)
        TextView tvprice ;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum ;
        public SearchResultHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
