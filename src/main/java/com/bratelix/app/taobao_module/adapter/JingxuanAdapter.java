/*
 * Feeds a RecyclerView with product rows from a list of JingxuanBean.DataDTO. Each holder inflates
 * the jingxuanadapter layout, and onBindViewHolder fills image, title, monthly sales, prices,
 * coupon and commission from the bean at that position. The image height is half of a width
 * computed once in the constructor from the screen width less 12 dp. A click callback set through
 * setonclicklistener is attached only to rows bound after it was set. The list is held by
 * reference, so changes to it appear once the adapter is notified.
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
import com.bratelix.app.taobao_module.bean.JingxuanBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

/**
 * 定义:精选
 */
public class JingxuanAdapter extends RecyclerView.Adapter<JingxuanAdapter.JingxuanHolder> {

    private Context context;
    private List<JingxuanBean.DataDTO> list;
    /**
     * Screen width in pixels minus 12 dp, fixed at construction. For example, on a 1080 px screen
     * where dip2px gives 36 px, this is 1044 and each image is 522 px tall.
     */
    private final int width;
    private OnItemClick onItemClick;

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public JingxuanAdapter(Context context, List<JingxuanBean.DataDTO> list) {
        this.context = context;
        this.list = list;
        // Uses the display metrics at construction time, so a later rotation does not change this
        // value.
        width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 12);
    }

    @NonNull
    @Override
    public JingxuanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JingxuanHolder(LayoutInflater.from(context).inflate(R.layout.jingxuanadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JingxuanHolder holder, int position) {
        // The layout params are changed in place and set back on the view so the new height takes
        // effect on every bind, recycled holders included.
        final ViewGroup.LayoutParams params2 = holder.iv.getLayoutParams();
        params2.height = width / 2;
        holder.iv.setLayoutParams(params2);
        JingxuanBean.DataDTO bean = list.get(position);
        GlideUtil.setDataImageView(bean.getMainPic(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, bean.getTitle(), "taobao");
        holder.tvsalenum.setText("月销量" + bean.getMonthSales());
        holder.tvprice.setText(bean.getActualPrice()); //售价[实际价格]
        // setFlags replaces all of the paint's flags with strike-through alone, so antialiasing
        // has to be switched back on in the next line.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvoldprice.getPaint().setAntiAlias(true);
        holder.tvoldprice.setText("¥" + bean.getOriginalPrice()); //原价格
        holder.tvcoupon.setText(bean.getCouponPrice() + "元券");
        holder.tvgetmoney.setText(" ¥" + bean.getCommision());
        if (onItemClick != null) {
            // The position is read at click time rather than captured from the bind, so it follows
            // later inserts or removals; it can be RecyclerView.NO_POSITION while the row is being
            // removed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class JingxuanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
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

        public JingxuanHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; the returned Unbinder is
            // not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
