/*
 * Adapts a list of FansBean rows to item_fans views. onCreateViewHolder inflates a row, and
 * FansHolder binds its views through ButterKnife. onBindViewHolder then writes one fan's values
 * into those views on every bind.
 */
package com.bratelix.app.ui.activity.mine.adapter;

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
import com.bratelix.app.ui.activity.mine.entity.FansBean;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.PublicUtils;

import java.util.List;

/**
 * Fan rows of FansFragment (selectUnXcxuser): avatar, name, masked phone, commission earned and
 * register time. The list is kept by reference; the fragment fills it and calls notify.
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.FansHolder> {
    private List<FansBean.DataDTO> list;
    /**
     * Used both to inflate rows and to load avatars.
     */
    private Context context;

    public FansAdapter(Context context, List<FansBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public FansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row parent-sized layout params and
        // leaves the attaching to RecyclerView.
        return new FansHolder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FansHolder holder, int position) {
        FansBean.DataDTO bean = list.get(position);
        GlideUtil.setCircleImageView(bean.getAvatar(), holder.ivFansImg, context);
        holder.tvFansName.setText(bean.getUsername());
        // A null phone leaves the line empty instead of showing the label on its own.
        holder.tvFansWxcode.setText(bean.getPhone() == null ? "" : "手机号：" + PublicUtils.hidePhoneNo(bean.getPhone()));
        holder.tvFansSumcommission.setText("￥" + PublicUtils.numFormat(bean.getSumcommission()));
        // The direct and indirect counts are hidden on every bind, so they never show in this
        // list.
        holder.tvFansDirect.setVisibility(View.GONE);
        holder.tvFansIndirect.setVisibility(View.GONE);
        holder.tvFansRegistertime.setText("注册时间：" + bean.getRegistertime());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * An inner, non-static holder. Its fields stay package-private because the binding class
     * assigns them directly.
     */
    public class FansHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_fans_img)
        ImageView ivFansImg;
        @BindView(R.id.item_tv_fans_name)
        TextView tvFansName;
        @BindView(R.id.item_tv_fans_wxcode)
        TextView tvFansWxcode;
        @BindView(R.id.item_tv_fans_sumcommission)
        TextView tvFansSumcommission;
        @BindView(R.id.item_tv_fans_direct)
        TextView tvFansDirect;
        @BindView(R.id.item_tv_fans_indirect)
        TextView tvFansIndirect;
        @BindView(R.id.item_tv_fans_registertime)
        TextView tvFansRegistertime;

        public FansHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields once per holder, so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
