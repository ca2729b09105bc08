/*
 * Lists goods from TaobaoBrandBean.DataDTO items, each with its main image, title, monthly sales,
 * current price, struck-through original price, coupon and, for logged-in users, a commission. The
 * constructor derives a width once from the display. onBindViewHolder uses half that width as the
 * image height and then fills the views from the item at that position.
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
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.List;

public class TaobaoBrandAdapter extends RecyclerView.Adapter<TaobaoBrandAdapter.BrandHolder> {
    private Context context;
    private List<TaobaoBrandBean.DataDTO> mlist;
    private OnItemClick onItemClick;
    private final int width;

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public TaobaoBrandAdapter(Context context,List<TaobaoBrandBean.DataDTO> mlist) {
        this.context = context;
        this.mlist = mlist;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int dp = DensityUtils.dip2px(context, 12);
        // If dip2px turns 12 dp into 36 px on a 1080 px display, width is 1044 and each image is
        // 522 px tall.
        width=widthPixels-dp;
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(context).inflate(R.layout.jingxuanadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // The height is reset on every bind because recycled holders keep earlier params. Integer
        // halving drops an odd pixel, so a width of 1045 also gives 522.
        layoutParams.height=width/2;
        holder.iv.setLayoutParams(layoutParams);

        TaobaoBrandBean.DataDTO dataDTO = mlist.get(position);
        //设置商品主图(图片地址)
        GlideUtil.setDataImageView(dataDTO.getMainPic(),holder.iv,context);
        //设置商品标题(文字内容)
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,dataDTO.getTitle(),"taobao");
        //设置商品月销量(数量)
        holder.tvsalenum.setText("月销量" + dataDTO.getMonthSales());
        //设置现价
        holder.tvprice.setText(dataDTO.getActualPrice());
        //设置原价(带中间横线)
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags leaves strike-through as the only paint flag, so anti-aliasing must be turned
        // on again after it.
        holder.tvoldprice.getPaint().setAntiAlias(true);
        // The original price is concatenated as returned after the ¥ sign, with no formatting; the
        // current price above is also shown as given.
        holder.tvoldprice.setText("¥" + dataDTO.getOriginalPrice());
        //设置券额
        holder.tvcoupon.setText(dataDTO.getCouponPrice() + "元券");
        //设置佣金
        boolean isLogin = PreferUtils.getBoolean(context, "isLogin");
        // The login flag is read from preferences on every bind, so a change shows only as rows
        // are rebound. When it reads false, the whole commission group is hidden and tvgetmoney is
        // left with whatever text a recycled holder had.
        if (isLogin) {
            holder.commission.setVisibility(View.VISIBLE);
            holder.tvgetmoney.setText(" ¥" + dataDTO.getCommision());
        }else{
            holder.commission.setVisibility(View.GONE);
        }
        //设置点击事件
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed here is the one this row was bound with, taken from the
                    // bind call rather than read at click time.
                    onItemClick.OnItemClickListener(holder.itemView,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return  mlist==null ? 0 : mlist.size();
    }
    public class BrandHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.llparent)
        LinearLayout llparent;
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.commission)
        LinearLayout commission;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvsalenum)
        TextView tvsalenum;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
