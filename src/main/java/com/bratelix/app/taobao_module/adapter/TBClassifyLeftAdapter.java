/*
 * Builds the left column of a two-pane category screen from a caller-supplied list of
 * TaoLayoutBean.DataDTO, with each row a plain TextView created in code rather than inflated from
 * a layout. Selection lives in the beans: binding only reads isSelect, so a change shows only once
 * the row is bound again. Taps are reported through the OnItemClick given to setonclicklistener,
 * and that listener must be set before rows are bound, since it is attached only when non-null at
 * bind time.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.TaoLayoutBean;
import com.bratelix.app.utils.DensityUtils;

import java.util.List;

/**
 * Left column of the Taobao category screen: one row per top category; the selected one (isSelect)
 * is white with red text, the others grey.
 */
public class TBClassifyLeftAdapter extends RecyclerView.Adapter<TBClassifyLeftAdapter.TBClassifyLeftHolder> {
    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so later changes to it show here after
     * the adapter is told to refresh.
     */
    private List<TaoLayoutBean.DataDTO> list;
    private OnItemClick onItemClick;

    public TBClassifyLeftAdapter(Context context, List<TaoLayoutBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public TBClassifyLeftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Each row is 50 dp high, turned into pixels for the screen density by
        // DensityUtils.dip2px, and setTextSize(14) is read as scaled pixels.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 50)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        return new TBClassifyLeftHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TBClassifyLeftHolder holder, int position) {
        TaoLayoutBean.DataDTO bean = list.get(position);
        holder.tvTitle.setText(bean.getCname());
        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the colours of the category it showed before.
        if (bean.isSelect()) {
            holder.tvTitle.setBackgroundColor(Color.WHITE);
            holder.tvTitle.setTextColor(0xFFFF4157);
        } else {
            holder.tvTitle.setBackgroundColor(0xFFF5F5F5);
            holder.tvTitle.setTextColor(0xFF333333);
        }
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct after rows move; it can be RecyclerView.NO_POSITION (-1) while
                    // a row is being removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reaches list.get on null.
        return list == null ? 0 : list.size();
    }

    public class TBClassifyLeftHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public TBClassifyLeftHolder(@NonNull TextView itemView) {
            super(itemView);
            tvTitle = itemView;
        }
    }
}
