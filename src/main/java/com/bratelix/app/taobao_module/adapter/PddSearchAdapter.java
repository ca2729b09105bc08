/*
 * Lists PDD search results using the searchresultadapter layout, which TBSearchAdapter also
 * inflates. Each bind fills image, tagged title, an optional coupon, login-dependent commission,
 * formatted prices and monthly sales from the PddSearch.DataBean at that position. Login state is
 * read from preferences on every bind rather than cached. A listener set through
 * setonclicklistener before binding receives the row view and its live adapter position.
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
import com.bratelix.app.shop_module.bean.PddSearch;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.List;

public class PddSearchAdapter extends RecyclerView.Adapter<PddSearchAdapter.SearchResultHolder> {
    private Context context;
    private List<PddSearch.DataBean> list;
    private OnItemClick onItemClick;

    /**
     * Checked at bind time only, so set it before rows are first bound.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public PddSearchAdapter(Context context, List<PddSearch.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The rows match TBSearchAdapter's, which is why both holders bind the same ids.
        View view = LayoutInflater.from(context).inflate(R.layout.searchresultadapter, parent, false);
        SearchResultHolder searchResultHolder = new SearchResultHolder(view);
        return searchResultHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultHolder holder, int position) {
        PddSearch.DataBean dataBean = list.get(position);
        GlideUtil.setDataImageView(dataBean.getImg_url(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, dataBean.getGoods_name(), "pdd");
        // Both branches set visibility because holders are recycled. Without the VISIBLE branch, a
        // row once used for an item with no discount would keep its coupon hidden.
        if (dataBean.getDiscount() == null) {
            holder.tvcoupon.setVisibility(View.GONE);
        } else {
            holder.tvcoupon.setVisibility(View.VISIBLE);
            holder.tvcoupon.setText(dataBean.getDiscount() + "元券");
        }
        // When logged out, only the container is hidden and tvgetmoney keeps the text from its
        // last logged-in bind, unseen. Logging in takes effect on the next bind of each row.
        if (PreferUtils.getBoolean(context, "isLogin")) {
            holder.commission.setVisibility(View.VISIBLE);
            holder.tvgetmoney.setText(" ¥" + dataBean.getCommission());
        } else {
            holder.commission.setVisibility(View.GONE);
        }

        // The struck-through old price comes from min_group_price and the current price from
        // price_after. Each is turned into a String with String.valueOf before MoneyFormatUtil
        // formats it.
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(dataBean.getMin_group_price())));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(String.valueOf(dataBean.getPrice_after())));
        holder.tvsalenum.setText("月销量" + dataBean.getSales_tip());
        // Anti-aliasing and strike-through are set in one call, since setFlags replaces all
        // existing flags.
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

    /**
     * Fields are filled by ButterKnife through PddSearchAdapter$SearchResultHolder_ViewBinding in
     * the constructor.
     */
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

        public SearchResultHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
