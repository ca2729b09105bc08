/*
 * Shows each entry of the given list as an item with a circle-cropped image and a title. The
 * image_size code passed at construction fixes one square icon size for all items. Clicks go to an
 * optional listener with the item's current position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.MulitEyeBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class MulitEyeAdapter extends RecyclerView.Adapter<MulitEyeAdapter.MulitEyeHolder>{

    private Context context;
    private List<MulitEyeBean.ValueBean> list;
    /**
     * Size code compared with "1" on every bind; it must not be null, since equals is called on
     * it.
     */
    private String  image_size;
    private OnItemClick onItemClick;
    public void setOnClickListener(OnItemClick onClickListener){
        this.onItemClick = onClickListener;
    }


    /**
     * Unlike the other adapters here, this one takes the list before the context.
     */
    public MulitEyeAdapter(List<MulitEyeBean.ValueBean> list, Context context,String image_size) {
        this.context = context;
        this.image_size = image_size;
        this.list = list;
    }

    @NonNull
    @Override
    public MulitEyeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MulitEyeHolder(LayoutInflater.from(context).inflate(R.layout.muliteyeadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MulitEyeHolder holder, int position) {

        MulitEyeBean.ValueBean valueBean = list.get(position);

        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Code "1" gives a 40dp square icon; any other value gives 50dp. Width and height are both
        // set each time, because a recycled holder keeps the size from its earlier use.
        if (image_size.equals("1")){
            layoutParams.height = DensityUtils.dip2px(context,40);
            layoutParams.width = DensityUtils.dip2px(context,40);
        }else {
            layoutParams.height = DensityUtils.dip2px(context,50);
            layoutParams.width = DensityUtils.dip2px(context,50);
        }
        // Passing the params back makes the view apply the new size and request a layout.
        holder.iv.setLayoutParams(layoutParams);
        holder.tvTitle.setText(valueBean.getTitle());
        GlideUtil.setCircleImageView(valueBean.getImage(),holder.iv,context);


        // A click listener is attached only if one was set before this bind.
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        int size = list == null ? 0 : list.size();
        return size;
    }

    public class MulitEyeHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public MulitEyeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
