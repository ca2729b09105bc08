/*
 * Shows a list of entries, each as a row with a title and an image loaded through GlideUtil.
 * ButterKnife finds each holder's views once, when the holder is created. Rows report clicks to an
 * optional OnItemClick listener.
 */
package com.bratelix.app.mine_module.adapter;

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
import com.bratelix.app.mine_module.bean.MineToolBarBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class MineToolBarAdapter extends RecyclerView.Adapter<MineToolBarAdapter.MulitEyeHolder> {

    private List<MineToolBarBean.ValueBean> list;
    private Context context;
    private OnItemClick onItemClick;

    /**
     * The listener is attached during binding, so rows bound before this call get no click handler
     * until they are bound again.
     */
    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MineToolBarAdapter(Context context, List<MineToolBarBean.ValueBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    //实例化一个ViewHolder对象，通过inflaterView绑定布局返回给onBindViewHolder使用
    public MulitEyeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout parameters
        // while RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.muliteyeadapter, parent, false);
        return new MulitEyeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MulitEyeHolder holder, int position) {
        MineToolBarBean.ValueBean infoData = list.get(position);
        //为View 赋值
        holder.tvTitle.setText(infoData.getTitle());
        GlideUtil.setDataImageView(infoData.getImage(), holder.iv, context);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later inserts or removals;
                    // it can be RecyclerView.NO_POSITION (-1) if the item has been removed.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    //通过内部类，映射控件
    public class MulitEyeHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MulitEyeHolder(@NonNull View itemView) {
            super(itemView);
            // Fills iv and tvTitle through the generated
            // MineToolBarAdapter$MulitEyeHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }
}
