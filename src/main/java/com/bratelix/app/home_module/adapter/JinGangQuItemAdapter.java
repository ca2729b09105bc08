/*
 * Binds one page of icon entries into a RecyclerView. The caller passes the list at construction
 * and may set a tap listener with setonclicklistener. onCreateViewHolder inflates muliteyeadapter,
 * and the holder looks up its image and title views once so that binding does not search for them
 * again. onBindViewHolder loads the entry's picture through GlideUtil, sets its title and, when a
 * listener exists, wires the tap. The list is stored by reference, so later changes to it show
 * only after the adapter is notified.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.JinGangquBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;

import java.util.ArrayList;

/**
 * One page of 金刚区 icons: each entry shows its picture over its title; a tap reports the entry's
 * position.
 */
public class JinGangQuItemAdapter extends RecyclerView.Adapter<JinGangQuItemAdapter.JinGangQuItemHolder> {
    private Context context;
    private ArrayList<JinGangquBean.IconBean.ListBean> list;
    private OnItemClick onItemClick;

    public JinGangQuItemAdapter(Context context, ArrayList<JinGangquBean.IconBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener is read only while a row is bound, so it must be set before rows bind; rows
     * bound earlier get no tap handler until they are bound again.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public JinGangQuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JinGangQuItemHolder(LayoutInflater.from(context).inflate(R.layout.muliteyeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JinGangQuItemHolder holder, int position) {
        // position lies in 0..getItemCount()-1, and getItemCount() returns 0 for a null list, so
        // list is non-null here.
        JinGangquBean.IconBean.ListBean bean = list.get(position);
        GlideUtil.setDataImageView(bean.getImage(), holder.iv, context);
        holder.tvTitle.setText(bean.getTitle());
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows moves made since binding; for a row being removed it can be
                    // RecyclerView.NO_POSITION (-1), and the listener receives that value
                    // unchanged.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built and attached before any data
        // has arrived.
        return list == null ? 0 : list.size();
    }

    public class JinGangQuItemHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTitle;

        public JinGangQuItemHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
