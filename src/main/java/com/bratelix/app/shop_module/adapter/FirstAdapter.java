/*
 * RecyclerView adapter that binds each category name into a row and restyles the row from that
 * category's own isSelect flag on every bind, so a recycled row never keeps an old highlight. The
 * adapter keeps the caller's list reference rather than a copy. Changing the selection therefore
 * means updating the flags in that list and then notifying the adapter.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.BigClassifyBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;

import java.util.List;

/**
 * Left list of the category screen. The selected category (DataDTO.isSelect) is drawn white with
 * red text and a red bar; the others grey. A tap reports the list position.
 */
public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.FirstHolder> {
    private Context context;
    private List<BigClassifyBean.DataDTO> list;
    private OnItemClick onItemClick;

    public FirstAdapter(Context context, List<BigClassifyBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Set this before rows bind: the listener is attached in onBindViewHolder, so rows bound while
     * it is null get no new click handler until they are bound again.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public FirstHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FirstHolder(LayoutInflater.from(context).inflate(R.layout.firstadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FirstHolder holder, int position) {
        BigClassifyBean.DataDTO dto = list.get(position);
        holder.tvTitle.setText(dto.getCatName());
        if (dto.isSelect()) {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.tvTitle.setTextColor(0xFFFF4157);
            holder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            holder.viewline.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(0xFFF5F5F5);
            holder.tvTitle.setTextColor(0xFF333333);
            holder.tvTitle.setTypeface(Typeface.DEFAULT);
            holder.viewline.setVisibility(View.INVISIBLE);
        }
        if (onItemClick != null) {
            // getAdapterPosition is read at tap time rather than the bind-time position, so the
            // reported index stays right after items move. It is -1 (NO_POSITION) while the row is
            // being removed.
            holder.itemView.setOnClickListener(v -> onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class FirstHolder extends RecyclerView.ViewHolder {
        View viewline;
        TextView tvTitle;

        public FirstHolder(@NonNull View itemView) {
            super(itemView);
            viewline = itemView.findViewById(R.id.viewline);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
