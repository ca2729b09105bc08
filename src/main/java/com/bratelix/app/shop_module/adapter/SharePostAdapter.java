/*
 * Shows a list of MySharePicBean pictures, each with a check mark that reflects its selected flag.
 * The first entry is turned into a bitmap from its picUrl string by MyBitmapUtil, while the rest
 * are loaded through GlideUtil. Two separate OnItemClick callbacks can be set, one for taps on the
 * check mark and one for taps on the whole row. The adapter only reports taps and does not change
 * selection itself.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.MySharePicBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DisPlayUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.MyBitmapUtil;

import java.util.List;

public class SharePostAdapter extends RecyclerView.Adapter<SharePostAdapter.SharePostHolder> {

    private List<MySharePicBean> list;
    private Context context;
    private OnItemClick onItemClick;
    private Button btn_save ;
    private OnItemClick iconclick ;

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public void setoniconclicklistener(OnItemClick onItemClick) {
        this.iconclick = onItemClick;
    }
    /**
     * Both constructors keep the caller's list itself, so the caller can change selection flags in
     * it and then notify the adapter to redraw.
     */
    public SharePostAdapter(Context context, List<MySharePicBean> list,Button btn_save) {
        this.context = context;
        this.list = list;
        this.btn_save = btn_save ;
    }

    public SharePostAdapter(Context context, List<MySharePicBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SharePostAdapter.SharePostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SharePostAdapter.SharePostHolder(LayoutInflater.from(context).inflate(R.layout.sharepostadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SharePostAdapter.SharePostHolder holder, int position) {
        // Position 0 always goes through MyBitmapUtil.convertStringToIcon, so the first entry's
        // picUrl must hold data that method accepts rather than an address for GlideUtil.
        if (position == 0) {
            Bitmap bitmap = MyBitmapUtil.convertStringToIcon(list.get(0).getPicUrl());
            holder.iv.setImageBitmap(bitmap);
        } else {
            //加载图片
            GlideUtil.setDataImageView(list.get(position).getPicUrl(), holder.iv, context);
        }
        // Both branches set an image, so a recycled holder never keeps the previous row's check
        // state.
        if(list.get(position).isSelect()){
            holder.iv_check.setImageResource(R.mipmap.icon_xuanzhong);
        }else{
            holder.iv_check.setImageResource(R.mipmap.icon_weixuanzhong);
        }
        if(iconclick!=null){
            holder.iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the check-mark view and the position at tap time; the caller decides
                    // what to toggle.
                    iconclick.OnItemClickListener(holder.iv_check,holder.getAdapterPosition());
                }
            });
        }

        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        DisPlayUtils.setView(context, holder.iv, 105, 100);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    public class SharePostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public SharePostHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
