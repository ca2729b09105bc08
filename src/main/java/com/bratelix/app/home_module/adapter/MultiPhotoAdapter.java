/*
 * Lays out a RecyclerView of photos, each in one ImageView whose height follows the photo's
 * width/height ratio, so the photo keeps its shape at a computed width; the image is then loaded
 * through GlideUtil. A single photo gets the whole widthS, while several photos share it, split by
 * their count capped at five. Clicks reach the OnItemClick set through setOnClickListener.
 */
package com.bratelix.app.home_module.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.MultiPhotoBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class MultiPhotoAdapter extends RecyclerView.Adapter<MultiPhotoAdapter.MultiPhotoHolder> {

    private Context context;
    private List<MultiPhotoBean.ValueBean> list;
    /**
     * Screen width in pixels less DensityUtils.dip2px(context, 30), fixed at construction; for
     * example, a 1080 px screen where that conversion gives 90 yields 990.
     */
    private final int widthS;

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick=onItemClick;
    }

    /**
     * Null until setOnClickListener is called; holders bound while it is null get no click
     * listener.
     */
    private OnItemClick onItemClick;


    public MultiPhotoAdapter(Context context, List<MultiPhotoBean.ValueBean> list) {
        this.context=context;
        this.list=list;
        DisplayMetrics dm=context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        widthS = widthPixels-DensityUtils.dip2px(context, 30);
    }


    @NonNull
    @Override
    public MultiPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.multiphotoadapter, parent,false);
        return new MultiPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiPhotoHolder holder, int position) {
        MultiPhotoBean.ValueBean valueBean = list.get(position);
        String width = valueBean.getWidth();
        String height = valueBean.getHeight();
        if (list.size()==1){
            //只有当图片只有一张的时候有意义
            double itemwith =widthS/(Double.valueOf(width)/Double.valueOf(height));
            ViewGroup.LayoutParams layoutParams = holder.roundIv.getLayoutParams();
            layoutParams.height= (int) itemwith;
            holder.roundIv.setLayoutParams(layoutParams);
        }else {
            // widthS / count is int division and truncates before the ratio is applied. For
            // example, 1000 with 3 photos gives 333, so a square photo gets height 333; with 8
            // photos the divisor stays 5, giving 200.
            double itemwith1 =widthS/(list.size()>5?5:list.size())/(Double.valueOf(width)/Double.valueOf(height));
            ViewGroup.LayoutParams layoutParams1 = holder.roundIv.getLayoutParams();
            layoutParams1.height= (int) itemwith1;
            holder.roundIv.setLayoutParams(layoutParams1);
        }
        GlideUtil.setRoundImageView(10,valueBean.getImage(),holder.roundIv,context);
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it tracks later moves, and it
                    // is -1 (NO_POSITION) if the holder is no longer bound.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class MultiPhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundIv)
        ImageView roundIv;
        public MultiPhotoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
