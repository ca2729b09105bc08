/*
 * Shows product rows in a RecyclerView from a list of BMHWBean entries, at most three of them.
 * Each row gets a view count and a title drawn by IconAndTextGroupUtil. It also gets a short
 * title, coupon, commission, and current and struck-through original prices. A rounded picture is
 * loaded with Glide. An optional click callback, which must be set before binding, reports the
 * clicked row's current adapter position.
 */
package com.bratelix.app.taobao_module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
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
import com.bratelix.app.taobao_module.bean.BMHWBean;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.List;

public class BMHWAdapter extends RecyclerView.Adapter<BMHWAdapter.BMHWholder> {

    private Context context;
    private List<BMHWBean.DataDTO> data;
    /**
     * Read in onBindViewHolder; rows bound before it is set get no click listener.
     */
    private OnItemClick onItemClick;

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public BMHWAdapter(Context con, List<BMHWBean.DataDTO> data) {
        this.context = con;
        // The list is stored by reference, so outside changes show only after the adapter is
        // notified.
        this.data = data;
    }

    @NonNull
    @Override
    public BMHWholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BMHWholder(LayoutInflater.from(context).inflate(R.layout.bmhwadapter_home, parent, false));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull BMHWholder holder, int position) {
        BMHWBean.DataDTO dataDTO = data.get(position);
        // Numbers are joined to fixed suffixes and a currency sign, so the bean values appear
        // unformatted.
        holder.tv_like_count.setText(dataDTO.getDy_video_like_count() + "人观看");
        IconAndTextGroupUtil.setTextView(context, holder.tvTitle, dataDTO.getTitle(), "taobao");
        holder.tvTitletwo.setText(dataDTO.getShorttitle());
        holder.tvcoupon.setText(dataDTO.getCouponPrice() + "元券");
        holder.tvgetmoney.setText(" ¥" + dataDTO.getCommision());
        holder.tvprice.setText("¥" + dataDTO.getActualPrice());
        holder.tvoldprice.setText("¥" + dataDTO.getOriginalPrice());
        // setFlags replaces every paint flag with strike-through and drops anti-aliasing, so the
        // next line turns anti-aliasing back on; swapping the two lines would lose it.
        holder.tvoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        holder.tvoldprice.getPaint().setAntiAlias(true);// 抗锯齿
        //设置图片，圆角
        GlideUtil.setRoundImageView(10, dataDTO.getMainPic(), holder.iv, context);
        if (onItemClick != null) {
            // getAdapterPosition is read when the click happens, so the reported position follows
            // later moves of the row rather than the position at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at 3: 5 entries show 3 rows, 2 entries show 2, and a null list shows
        // none.
        int size;
        if (data == null) {
            size = 0;
        } else if (data.size() > 3) {
            size = 3;
        } else {
            size = data.size();
        }
        return size;
    }


    /**
     * ButterKnife fills these row views through BMHWAdapter$BMHWholder_ViewBinding when the holder
     * is constructed.
     */
    public class BMHWholder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTitletwo)
        TextView tvTitletwo;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;
        @BindView(R.id.tvgetmoney)
        TextView tvgetmoney;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.tvoldprice)
        TextView tvoldprice;

        public BMHWholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
