/*
 * Lists Taobao search results in the searchresultadapter layout shared with PddSearchAdapter. Each
 * bind fills image, a title tagged with "taobao", coupon, commission, formatted prices and order
 * count from the TaoBaoSearch.DataBean at its position. Login state is read from preferences on
 * every bind and only controls whether the commission box is visible. A click listener set before
 * binding gets the row view and its live adapter position.
 */
package com.bratelix.app.taobao_module.adapter;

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
import com.bratelix.app.shop_module.bean.TaoBaoSearch;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.List;

public class TBSearchAdapter extends RecyclerView.Adapter<TBSearchAdapter.SearchResultHolder> {
    private Context context;
    private List<TaoBaoSearch.DataBean> list;
    private OnItemClick onItemClick;

    /**
     * Only rows bound after this call get a click handler.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public TBSearchAdapter(Context context, List<TaoBaoSearch.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchresultadapter, parent, false);
        SearchResultHolder searchResultHolder = new SearchResultHolder(view);
        return searchResultHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultHolder holder, int position) {
        TaoBaoSearch.DataBean dataBean = list.get(position);
        GlideUtil.setDataImageView(dataBean.getImg_url(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, dataBean.getGoods_name(), "taobao");
        // The coupon is always visible here. A null discount shows as "null元券" through string
        // concatenation.
        holder.tvcoupon.setText(dataBean.getDiscount() + "元券");
        // Visibility is set in both branches so a recycled row does not keep the state from its
        // previous item or login state.
        if (PreferUtils.getBoolean(context, "isLogin")) {
            holder.commission.setVisibility(View.VISIBLE);
            holder.tvgetmoney.setText(" ¥" + dataBean.getCommission());

        } else {
            holder.commission.setVisibility(View.GONE);
        }
        // The commission text is written in both login states. When logged out, its container
        // stays hidden, so the text is not seen.
        holder.tvgetmoney.setText(" ¥" + dataBean.getCommission());
        // unit_price gives the struck-through old price and price_after the current price. Both
        // are passed straight to MoneyFormatUtil without String.valueOf.
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(dataBean.getUnit_price()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(dataBean.getPrice_after()));
        // Monthly sales text is built from the in_order_count field.
        holder.tvsalenum.setText("月销量" + dataBean.getIn_order_count());
        // One setFlags call keeps anti-aliasing along with strike-through, since setFlags replaces
        // all earlier flags.
        holder.tvoldprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list == null ? 0 : list.size();
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.commission)
        LinearLayout commission;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;

        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.iv)
        RoundedImageView iv;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * ButterKnife fills the fields through TBSearchAdapter$SearchResultHolder_ViewBinding, so
         * all eight are set when the constructor returns.
         */
        public SearchResultHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
