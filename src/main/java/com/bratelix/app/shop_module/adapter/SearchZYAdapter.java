/*
 * Shows SelfGoodsListEntity items in the same row layout as the search results, with the coupon
 * label hidden. Each row holds an image, title, commission, retail price struck through, counter
 * price and monthly sales. Unlike SearchResultAdapter, it shows the commission whether or not the
 * user is logged in. Taps go to an OnItemClick set through setonclicklistener, which must be
 * called before rows are bound.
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
import com.bratelix.app.module.constant.Config;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class SearchZYAdapter extends RecyclerView.Adapter<SearchZYAdapter.SearchResultHolder> {

    private List<SelfGoodsListEntity> list;
    private Context context;
    private OnItemClick onItemClick ;
    public void setonclicklistener(OnItemClick onItemClick){
        this.onItemClick = onItemClick ;
    }
    public SearchZYAdapter(Context context, List<SelfGoodsListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SearchZYAdapter.SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchZYAdapter.SearchResultHolder(LayoutInflater.from(context).inflate(R.layout.searchresultadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchZYAdapter.SearchResultHolder holder, int position) {
        SelfGoodsListEntity item = list.get(position);
        // Picture paths containing static/image/ get Config.SERVER_IMG_URL in front. For example,
        // static/image/a.png becomes SERVER_IMG_URL followed by static/image/a.png, and other
        // values are used unchanged. getPicUrl must not return null here, since contains is called
        // on it directly.
        if(item.getPicUrl().contains("static/image/")){
            GlideUtil.setDataImageView(Config.SERVER_IMG_URL+item.getPicUrl(), holder.iv, context);
        }else{
            GlideUtil.setDataImageView(item.getPicUrl(), holder.iv, context);
        }
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle, item.getName(),"");
        // Hidden on every bind, and no coupon text is ever set for these items.
        holder.tvcoupon.setVisibility(View.GONE);
        holder.tvgetmoney.setText(" ¥"+ item.getCommissionPrice());
        // Both prices are turned into strings first, because the StringFormatWithYuan call takes a
        // String. The retail price becomes the struck-through old price and the counter price the
        // current one.
        holder.tvoldprice.setText("¥ "+ MoneyFormatUtil.StringFormatWithYuan(String.valueOf(item.getRetailPrice())));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(String.valueOf(item.getCounterPrice())));
        holder.tvsalenum.setText("月销量"+ item.getSaleNumber());
        // setFlags replaces all paint flags, so anti-aliasing is passed again along with the
        // strike-through.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if(onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is looked up when tapped, not captured at bind time, so moved rows
                    // report their current index.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return  list==null?0:list.size();
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon ;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney ;
        @BindView(R.id.tvTitle)
        TextView  tvTitle;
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
