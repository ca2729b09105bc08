/*
 * Shows entries in a RecyclerView as items with an image and a title, each item one fifth of the
 * screen width less 30dp. The width is computed once in the constructor. Each bind applies it to
 * the row's outer container, loads the image, sets the title and sizes the icon from the
 * image_size code. When a listener is set, the bind also forwards clicks with the current
 * position.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.MulitEyeScrollBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class MultiEyeScrollAdapter extends RecyclerView.Adapter<MultiEyeScrollAdapter.TaoBaoOtherHeadHolder>{

    private Context context;
    /**
     * Width in pixels of each row's outer container, fixed once in the constructor.
     */
    private int width;
    private List<MulitEyeScrollBean.ValueBean> list;
    private String image_size;
    private OnItemClick onItemClick;
    public void setOnClickListener(OnItemClick onClickListener){
        this.onItemClick = onClickListener;
    }


    public MultiEyeScrollAdapter(Context context, List<MulitEyeScrollBean.ValueBean> list, String image_size) {
        this.context = context;
        this.list = list;
        this.image_size = image_size;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 30);
        // Example: on a 1080px screen where dip2px gives 90 for 30dp, 990px remains, so each item
        // is 198px wide. Integer division drops remainders, so 994 / 5 is also 198.
        width = widthPixels/5;
    }

    @NonNull
    @Override
    public TaoBaoOtherHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaoBaoOtherHeadHolder(LayoutInflater.from(context).inflate(R.layout.taobaootherheadadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TaoBaoOtherHeadHolder holder, int position) {

        // Only the container's width is set; its height is left to the layout.
        ViewGroup.LayoutParams layoutParams1 = holder.llparent.getLayoutParams();
        layoutParams1.width = width;
        holder.llparent.setLayoutParams(layoutParams1);

        MulitEyeScrollBean.ValueBean valueBean = list.get(position);
        GlideUtil.setDataImageView(valueBean.getImage(),holder.iv,context);
        holder.tvTitle.setText(valueBean.getTitle());

        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Same rule as MulitEyeAdapter: "1" gives a 40dp square icon and anything else gives 50dp.
        // A null image_size throws here.
        if (image_size.equals("1")){
            layoutParams.height = DensityUtils.dip2px(context,40);
            layoutParams.width = DensityUtils.dip2px(context,40);
        }else {
            layoutParams.height = DensityUtils.dip2px(context,50);
            layoutParams.width = DensityUtils.dip2px(context,50);
        }
        holder.iv.setLayoutParams(layoutParams);


        // No listener is attached if none was set before binding. The click reports
        // getAdapterPosition at click time, which is -1 for a row being removed.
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
        // A null list counts as empty.
        int size = list == null ? 0 : list.size();
        return size;
    }

    public class TaoBaoOtherHeadHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llparent)
        LinearLayout llparent;

        public TaoBaoOtherHeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
