/*
 * Shows PDD goods in a RecyclerView. onCreateViewHolder inflates the jingxuanadapter layout and
 * wraps it in a PDDHolder, whose views ButterKnife binds. onBindViewHolder then fills image,
 * title, sales, prices, coupon and commission from the DataDTO at that position. The image height
 * is half of a width computed once in the constructor. A listener passed to setonclicklistener
 * receives the row view and its current adapter position on click.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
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
import com.bratelix.app.shop_module.bean.PDDBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

/**
 * 拼多多接口Adapter
 */
public class PDDAdapter extends RecyclerView.Adapter<PDDAdapter.PDDHolder> {
    private Context context;
    private List<PDDBean.DataDTO> list;
    private OnItemClick onItemClick;

    /**
     * The listener is read only inside onBindViewHolder. Rows bound before this call get no click
     * handler until they are bound again.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * Equals the screen width in pixels minus DensityUtils.dip2px(context, 12). It is read once,
     * so a later width change, such as rotation, is not picked up by this adapter instance.
     */
    private final int width;

    public PDDAdapter(Context context, List<PDDBean.DataDTO> list) {
        this.context = context;
        this.list = list;
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        width = outMetrics.widthPixels - DensityUtils.dip2px(context, 12);
    }

    @NonNull
    @Override
    public PDDHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jingxuanadapter, parent, false);
        PDDHolder PDDHolder = new PDDHolder(view);

        return PDDHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull PDDHolder holder, int position) {
        // The height is applied on every bind because recycled holders come back with whatever
        // layout they had. Integer division truncates: for a width of 1045 px the image is 522 px
        // tall.
        ViewGroup.LayoutParams liparams = holder.iv.getLayoutParams();
        liparams.height = width / 2;
        holder.iv.setLayoutParams(liparams);
        PDDBean.DataDTO data = list.get(position);
        GlideUtil.setDataImageView(data.getGoods_image_url(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, data.getGoods_name(), "pdd");
        holder.tvsalenum.setText("月销量" + data.getSales_tip());
        holder.tvprice.setText(data.getMin_group_price());
        //为oldprice中间加入删除线
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvoldprice.getPaint().setAntiAlias(true);
        holder.tvoldprice.setText("¥" + data.getMin_normal_price());
        holder.tvcoupon.setText(data.getCoupon_discount() + "元券");
        // String concatenation prints a null commission as "null", and the same holds for the
        // coupon and price texts above.
        holder.tvgetmoney.setText(" ¥" + data.getNormal_commision());
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so a row
                    // that has moved reports its current index. It can be RecyclerView.NO_POSITION
                    // (-1) if the row is being removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked for an item.
        return list == null ? 0 : list.size();
    }

    public class PDDHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvsalenum)
        TextView tvsalenum;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public PDDHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
