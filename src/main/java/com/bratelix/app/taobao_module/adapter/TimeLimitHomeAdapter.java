/*
 * Shows goods as tiles of image, title and current price, one for each TaobaoBrandBean.DataDTO
 * item. Each image's height is one third of the display width minus a margin. That size is
 * computed once in the constructor. onBindViewHolder sets the image height, attaches the click
 * listener, and then fills the title, image and price from the item at that position.
 */
package com.bratelix.app.taobao_module.adapter;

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
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

public class TimeLimitHomeAdapter extends RecyclerView.Adapter<TimeLimitHomeAdapter.TimeLimitHomeHolder> {
    private Context context;
    private List<TaobaoBrandBean.DataDTO> data;

    private com.bratelix.app.shop_module.home_presenter.OnItemClick onItemClick;
    private final int width;

    public void setonclicklistener(com.bratelix.app.shop_module.home_presenter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public TimeLimitHomeAdapter(Context context, List<TaobaoBrandBean.DataDTO> data) {
        this.context = context;
        this.data = data;
        int column =3;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int dp = DensityUtils.dip2px(context, 60);
        int i = widthPixels - dp;
        // With a 1080 px display and 60 dp converted to 180 px, width is (1080 - 180) / 3 = 300.
        // Integer division drops any remainder.
        width=i/column;
    }

    @NonNull
    @Override
    public TimeLimitHomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeLimitHomeHolder(LayoutInflater.from(context).inflate(R.layout.timelimithomeadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLimitHomeHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.height=width;
        // Set on each bind because recycled holders keep earlier layout params.
        holder.iv.setLayoutParams(layoutParams);
        // A listener is attached only if one was set before this bind. It reads the position at
        // click time, which is NO_POSITION (-1) once the row has left the adapter.
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
        TaobaoBrandBean.DataDTO dataDTO = data.get(position);
        IconAndTextGroupUtil.setTextView(context,holder.tvTitle,dataDTO.getTitle(),"taobao");
        GlideUtil.setDataImageView(dataDTO.getMainPic(),holder.iv,context);
        // getActualPrice is shown as it comes, with no currency sign or formatting.
        holder.tvprice.setText(dataDTO.getActualPrice());
    }

    @Override
    public int getItemCount() {
        return data==null ? 0 : data.size();
    }
    public class TimeLimitHomeHolder  extends RecyclerView.ViewHolder{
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
