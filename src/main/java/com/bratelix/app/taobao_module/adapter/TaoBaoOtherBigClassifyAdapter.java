/*
 * Fills a RecyclerView with goods rows from a caller-owned list of TaobaoBrandBean.DataDTO items.
 * onCreateViewHolder inflates the row layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder then copies the image, title, coupon, commission, original and current price
 * and monthly sales of the item at that position into those views. A click on a row is passed to
 * OnItemClick with the row view and its position. The list is stored by reference and not copied,
 * so the caller must notify the adapter after changing it.
 */
package com.bratelix.app.taobao_module.adapter;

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
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;

import java.util.List;

public class TaoBaoOtherBigClassifyAdapter extends RecyclerView.Adapter<TaoBaoOtherBigClassifyAdapter.TaoBaoOtherBigClassifyHolder> {
    private Context context;
    private List<TaobaoBrandBean.DataDTO> list;
    private com.bratelix.app.shop_module.home_presenter.OnItemClick onItemClick;
    /**
     * Call this before rows are bound. onBindViewHolder attaches a click listener only when this
     * field is already non-null, so rows bound earlier get none until they are bound again.
     */
    public void setonclicklistener(com.bratelix.app.shop_module.home_presenter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public TaoBaoOtherBigClassifyAdapter(Context context, List<TaobaoBrandBean.DataDTO> datas) {
        this.context=context;
        this.list=datas;
    }

    @NonNull
    @Override
    public TaoBaoOtherBigClassifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaoBaoOtherBigClassifyHolder(LayoutInflater.from(context).inflate(R.layout.bannertolistadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaoBaoOtherBigClassifyHolder holder, int position) {
        TaobaoBrandBean.DataDTO dataDTO = list.get(position);
        GlideUtil.setDataImageView(dataDTO.getMainPic(),holder.iv,context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,dataDTO.getTitle(),"taobao");
        // A coupon price of 5 becomes the text 5元券; the value is concatenated as the bean returns
        // it, with no formatting.
        holder.tvcoupon.setText(dataDTO.getCouponPrice() + "元券");
        holder.tvgetmoney.setText(" ¥" + dataDTO.getCommision());
        //设置商品原价
        holder.tvoldprice.setText("¥ " + MoneyFormatUtil.StringFormatWithYuan(dataDTO.getOriginalPrice()));
        //设置商品现价
        holder.tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(dataDTO.getActualPrice()));
        //设置商品月销量(数量)
        holder.tvsalenum.setText("月销量" + dataDTO.getMonthSales());
        //设置商品原价中间的横线
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags above replaces every paint flag with strike-through alone, which drops
        // anti-aliasing. This line turns anti-aliasing back on, so it has to come after setFlags.
        holder.tvoldprice.getPaint().setAntiAlias(true);
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves made after binding.
                    // It is RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list==null ? 0 : list.size();
    }

    public class TaoBaoOtherBigClassifyHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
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
