/*
 * Shows goods rows in a RecyclerView, one inflated row per entry of the list given to the
 * constructor. Each bind fills the image, title, coupon, commission, original and actual price and
 * monthly sales from its entry. It also strikes through the original price and, when a listener
 * has been set, forwards row clicks. The adapter keeps the list reference it was given and reads
 * it on every count and bind.
 */
package com.bratelix.app.home_module.adapter;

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
import com.bratelix.app.home_module.bean.LimitGoodListBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class LimitBuyGoodListAdapter extends RecyclerView.Adapter<LimitBuyGoodListAdapter.TaoBaoOtherBigClassifyHolder>{

    private Context context;
    private List<LimitGoodListBean.DataBean.GoodsListBean> list;

    private OnItemClick onItemClick;
    /**
     * The listener is read at bind time, so it must be set before rows are bound; rows already
     * shown get no listener until they are bound again.
     */
    public void setonclicklistener(OnItemClick onclicklistener){
        this.onItemClick = onclicklistener;
    }

    public LimitBuyGoodListAdapter(Context context, List<LimitGoodListBean.DataBean.GoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TaoBaoOtherBigClassifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaoBaoOtherBigClassifyHolder(LayoutInflater.from(context).inflate(R.layout.bannertolistadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TaoBaoOtherBigClassifyHolder holder, int position) {

        // position lies in 0..getItemCount()-1, so list is non-null whenever this runs.
        LimitGoodListBean.DataBean.GoodsListBean goodsListBean = list.get(position);

        GlideUtil.setDataImageView(goodsListBean.getMainPic(),holder.iv,context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,goodsListBean.getTitle(),"taobao");
        // Example: a coupon price of 5 gives "5元券" and a commission of 2.5 gives " ¥2.5". These
        // two are joined unformatted, while both prices below go through MoneyFormatUtil.
        holder.tvcoupon.setText(goodsListBean.getCouponPrice()+"元券");
        holder.tvgetmoney.setText( " ¥" + goodsListBean.getCommission());
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(goodsListBean.getOriginalPrice()));
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(goodsListBean.getActualPrice()));
        holder.tvsalenum.setText("月销量" + goodsListBean.getMonthSales());

        // setFlags replaces all paint flags with just the strike-through flag, which also clears
        // anti-aliasing, so the next line turns it back on.
        holder.tvoldprice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );  //中划线
        holder.tvoldprice.getPaint().setAntiAlias(true);                        //抗锯齿

        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than when the row is bound,
                    // so the index stays right after inserts or removals. It is -1 (NO_POSITION)
                    // for a row being removed.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        int itemcount = list == null ? 0 : list.size();
        return itemcount;
    }

    public class TaoBaoOtherBigClassifyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;

        public TaoBaoOtherBigClassifyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
