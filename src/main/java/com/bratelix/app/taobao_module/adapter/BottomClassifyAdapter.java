/*
 * Lists category entries in a RecyclerView and gives every row a quarter of the screen width. Each
 * row shows two names from a BottomBigClassifyBean. The entry's check flag picks highlighted or
 * plain colors for both names. An optional click callback, which must be set before binding,
 * reports the clicked row's current adapter position.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.BottomBigClassifyBean;

import java.util.List;

public class BottomClassifyAdapter extends RecyclerView.Adapter<BottomClassifyAdapter.BottomClassifyHolder> {

    private List<BottomBigClassifyBean> list;
    private Context context;
    private OnItemClick onItemClick;
    /**
     * A quarter of the screen width in pixels, for example 1080 / 4 = 270. It is read once in the
     * constructor, so it does not follow later changes in display width.
     */
    private final int width;

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public BottomClassifyAdapter(Context con, List<BottomBigClassifyBean> list) {
        this.context = con;
        this.list = list;
        width = con.getResources().getDisplayMetrics().widthPixels / 4;
    }

    @NonNull
    @Override
    public BottomClassifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomClassifyHolder(LayoutInflater.from(context)
                .inflate(R.layout.bottomclassifyadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BottomClassifyHolder holder, int position) {
        // The row width is forced on every bind, overriding the width set in the layout.
        ViewGroup.LayoutParams layoutParams = holder.llparent.getLayoutParams();
        layoutParams.width = width;
        holder.llparent.setLayoutParams(layoutParams);
        holder.tvTitle.setText(list.get(position).getName1());
        holder.tvlabel.setText(list.get(position).getName2());
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it stays correct after rows
                    // move.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        // Both branches set every color and the label background, because a recycled holder keeps
        // the look of its previous row; setBackgroundResource(0) removes the background left over
        // from a checked row.
        if (list.get(position).isCheck()) {
            holder.tvTitle.setTextColor(0xffff4157);
            holder.tvlabel.setTextColor(0xffffffff);
            holder.tvlabel.setBackgroundResource(R.drawable.red_shape_30);
        } else {
            holder.tvTitle.setTextColor(0xff000000);
            holder.tvlabel.setTextColor(0xff999999);
            holder.tvlabel.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class BottomClassifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llparent)
        LinearLayout llparent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvlabel)
        TextView tvlabel;

        public BottomClassifyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
