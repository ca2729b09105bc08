/*
 * Shows at most the first three goods of the given list as RecyclerView items, each with a
 * picture, title and actual price. The constructor works out one item size from the screen width.
 * Every bind then sets the picture's height to that size, fills the title, image and price, and,
 * if a listener is set, forwards clicks with the current position.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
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
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

public class LimitTimeBuyAdapter extends RecyclerView.Adapter<LimitTimeBuyAdapter.TimeLimitHomeHolder>{


    private Context context;
    private List<LimitGoodListBean.DataBean.GoodsListBean> data;
    /**
     * Pixel size shared by all rows, computed once at construction and not updated afterwards.
     */
    private final int width;
    private OnItemClick onItemClick;
    public void setonclicklistener(OnItemClick onclicklistener){
        this.onItemClick = onclicklistener;
    }

    public LimitTimeBuyAdapter(Context context, List<LimitGoodListBean.DataBean.GoodsListBean> data) {
        this.context = context;
        this.data = data;

        int windowsWidth = context.getResources().getDisplayMetrics().widthPixels;
        int v = DensityUtils.dip2px(context, 60);
        // The screen width minus 60dp, split three ways. Example: on a 1080px screen where dip2px
        // returns 180 for 60dp, (1080 - 180) / 3 = 300px. Integer division drops any remainder.
        width = (windowsWidth - v) / 3;
    }

    @NonNull
    @Override
    public TimeLimitHomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeLimitHomeHolder(LayoutInflater.from(context).inflate(R.layout.timelimithomeadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeLimitHomeHolder holder, int position) {

        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Only the height changes; the width stays whatever the layout gives.
        layoutParams.height = width;
        holder.iv.setLayoutParams(layoutParams);

        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }

        LimitGoodListBean.DataBean.GoodsListBean goodsListBean = data.get(position);

        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,goodsListBean.getTitle(),"taobao");
        GlideUtil.setDataImageView(goodsListBean.getMainPic(),holder.iv,context);
        // The actual price is shown as returned, with no MoneyFormatUtil formatting.
        holder.tvprice.setText(goodsListBean.getActualPrice());

    }

    @Override
    public int getItemCount() {
        // Caps the count at three: a list of 5 gives 3, a list of 2 gives 2, and null gives 0, so
        // entries past index 2 are never bound.
        int size = data == null ? 0 : data.size()<3?data.size():3;
        return size;
    }

    public class TimeLimitHomeHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvprice)
        TextView tvprice;

        public TimeLimitHomeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
