/*
 * Binds category entries to icon-and-title cells and passes a tap on a cell to an optional
 * OnItemClick, with the cell and its current adapter position.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.SercondClassifyBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

/**
 * One page of the icon pager: icon and name per entry (same cell as the child categories). A tap
 * reports the list position.
 */
public class SecondClassifyAdapter extends RecyclerView.Adapter<SecondClassifyAdapter.SecondClassifyHolder> {
    private Context context;
    private List<SercondClassifyBean.DataDTO> list;
    private OnItemClick onItemClick;

    public SecondClassifyAdapter(Context context, List<SercondClassifyBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Call before rows are bound: a row's tap listener is attached only during binding, so rows
     * bound while this is null stay without one until they are bound again.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public SecondClassifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecondClassifyHolder(LayoutInflater.from(context).inflate(R.layout.rightclassifyholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SecondClassifyHolder holder, int position) {
        SercondClassifyBean.DataDTO dto = list.get(position);
        // The icon string goes to GlideUtil as given, with no base path added in front.
        GlideUtil.setDataImageView(dto.getIcon(), holder.iv, context);
        holder.tvTitle.setText(dto.getName());
        if (onItemClick != null) {
            // The position is read at tap time, so it follows later moves and is
            // RecyclerView.NO_POSITION for a row that has left the data.
            holder.itemView.setOnClickListener(v -> onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    public class SecondClassifyHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTitle;

        public SecondClassifyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
