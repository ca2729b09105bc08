/*
 * Feeds a RecyclerView with product cards built from a list of
 * HorizontalScrollViewDataBean.DataBean.DataBean1 items. onCreateViewHolder inflates the
 * catsupermarketadapter layout, and the holder's constructor binds its views through ButterKnife.
 * onBindViewHolder then fills the image, the tagged title, the current price and a struck-through
 * original price. It also attaches a click listener when one is set. Because the listener is read
 * only during binding, setonclicklistener should run before rows are bound; rows bound earlier
 * keep no listener.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.HorizontalScrollViewDataBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

public class CatSupermarketAdapter extends RecyclerView.Adapter<CatSupermarketAdapter.CatSupermarketHolder>{
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder is never reached.
     */
    private List<HorizontalScrollViewDataBean.DataBean.DataBean1> data;
    public CatSupermarketAdapter(Context context, List<HorizontalScrollViewDataBean.DataBean.DataBean1> data) {
        this.context=context;
        this.data=data;
    }

    private OnItemClick onItemClick;
    /**
     * Takes effect only for rows bound after this call; passing null stops new rows from getting a
     * listener.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @NonNull
    @Override
    public CatSupermarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it, since RecyclerView attaches the view itself.
        CatSupermarketHolder holder = new CatSupermarketHolder(LayoutInflater.from(context).inflate(R.layout.catsupermarketadapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CatSupermarketHolder holder, int position) {
        HorizontalScrollViewDataBean.DataBean.DataBean1 fvDatum = data.get(position);
        GlideUtil.setDataImageView(fvDatum.getMainPic(), holder.iv, context);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,fvDatum.getTitle(),"taobao");
        holder.tvprice.setText(fvDatum.getActualPrice());
        // setFlags replaces the whole paint flag set with strike-through alone, so anti-aliasing
        // has to be turned back on afterwards; swapping these two lines would drop it.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        holder.tvoldprice.getPaint().setAntiAlias(true);//抗锯齿
        // An original price of 59.9 shows as "¥59.9".
        holder.tvoldprice.setText("¥"+fvDatum.getOriginalPrice());
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows later moves; it can be RecyclerView.NO_POSITION (-1) if
                    // the row was removed.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards the null list allowed by the constructor.
        if (data==null)return 0;
        return data.size();
    }


    public class CatSupermarketHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;

        public CatSupermarketHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; the fields stay
            // null without this call.
            butterknife.ButterKnife.bind(this,itemView);
        }
    }
}
