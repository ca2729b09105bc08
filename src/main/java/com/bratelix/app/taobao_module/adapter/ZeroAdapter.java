/*
 * Shows a list of ZeroBuyBean.DataDTO items in a RecyclerView, one rounded image per entry. Each
 * row is inflated from the zeroadapter layout, and its views are bound by ButterKnife in
 * ZeroHolder. On bind, the item's platform goods picture is loaded through GlideUtil. The row
 * container is then resized to the height given at construction, minus the pixel value that
 * DensityUtils gives for 40 dp.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.taobao_module.bean.ZeroBuyBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class ZeroAdapter extends RecyclerView.Adapter<ZeroAdapter.ZeroHolder> {
    /**
     * Pixel height passed in by the caller and never changed here. Every bound row's container
     * gets this height minus 40 dp.
     */
    private int height;
    /**
     * The caller's list is stored as the same reference, so changes the caller makes appear after
     * a notify call. A null list counts as zero items.
     */
    private List<ZeroBuyBean.DataDTO> zeroList;
    private Context context;
    public ZeroAdapter(Context context, List<ZeroBuyBean.DataDTO> zeroList, int height) {
        this.context = context;
        this.zeroList = zeroList;
        this.height = height;

    }

    @NonNull
    @Override
    public ZeroHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZeroHolder(LayoutInflater.from(context).inflate(R.layout.zeroadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZeroHolder holder, int position) {
        String mainPic = zeroList.get(position).getPlatformGoodsPic();
     GlideUtil.setDataImageView(mainPic,holder.iv,context);
        ViewGroup.LayoutParams layoutParams = holder.reSonParent.getLayoutParams();
        // Set on each bind rather than once per holder, so recycled rows always carry the same
        // height. The existing LayoutParams object is changed and then set back, which makes the
        // view request a new layout.
        layoutParams.height=height-DensityUtils.dip2px(context,40);
        holder.reSonParent.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of a NullPointerException.
        return zeroList==null?0:zeroList.size();
    }

    public class ZeroHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.reSonParent)
        RelativeLayout reSonParent;
        public ZeroHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
