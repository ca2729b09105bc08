/*
 * Shows Taobao categories as cells in a RecyclerView. Each cell is inflated from
 * rightclassifyholder_taobao and shows the category picture and name from the TBHeadBean.DataDTO
 * at its position. A click listener set beforehand gets the cell view and its current adapter
 * position.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.TBHeadBean;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class TBClassifyRightAdapter extends RecyclerView.Adapter<TBClassifyRightAdapter.RightClassifyHolder> {
    private Context context;

    private List<TBHeadBean.DataDTO> data;
    private OnItemClick onItemClick;

    /**
     * Rows bound before this call get no click handler, since the field is read only in
     * onBindViewHolder.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public TBClassifyRightAdapter(Context context, List<TBHeadBean.DataDTO> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RightClassifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rightclassifyholder_taobao, parent, false);
        RightClassifyHolder rightClassifyHolder = new RightClassifyHolder(view);
        return rightClassifyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RightClassifyHolder holder, int position) {
        // Picture and name come from getCpic and getCname. Nothing else in the bean is shown.
        TBHeadBean.DataDTO bean = data.get(position);
        GlideUtil.setDataImageView(bean.getCpic(), holder.iv, context);
        holder.tvTitle.setText(bean.getCname());
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the click happens, so it reflects moves
                    // since binding. It may be RecyclerView.NO_POSITION (-1) for a row being
                    // removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null category list shows an empty grid instead of failing.
        return data == null ? 0 : data.size();
    }

    public class RightClassifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * ButterKnife fills iv and tvTitle through
         * TBClassifyRightAdapter$RightClassifyHolder_ViewBinding.
         */
        public RightClassifyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
