/*
 * Shows header entries from HomeOtherHeadBean.DataBean, each an image and a title, with every
 * entry's parent layout set to one quarter of the display width. The width is computed once in the
 * constructor and applied on every bind, before the image and title are filled. Clicks go to the
 * OnItemClick listener with the position read at click time.
 */
package com.bratelix.app.taobao_module.adapter;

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
import com.bratelix.app.home_module.bean.HomeOtherHeadBean;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class TaoBaoOtherHeadAdapter extends RecyclerView.Adapter<TaoBaoOtherHeadAdapter.TaoBaoOtherHeadHolder> {
    private Context context;
    private List<HomeOtherHeadBean.DataBean> headList;

    private com.bratelix.app.shop_module.home_presenter.OnItemClick onItemClick;
    public void setonclicklistener(com.bratelix.app.shop_module.home_presenter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private final int width;
    public TaoBaoOtherHeadAdapter(Context context, List<HomeOtherHeadBean.DataBean> headList) {
        this.context=context;
        this.headList=headList;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division, done once from the display size at construction. A 1080 px wide
        // display gives 270 px per entry, and any remainder is dropped, so 1082 px also gives 270.
        width =  widthPixels/4;
    }
    @NonNull
    @Override
    public TaoBaoOtherHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaoBaoOtherHeadHolder(LayoutInflater.from(context).inflate(R.layout.taobaootherheadadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaoBaoOtherHeadHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams1 = holder.llparent.getLayoutParams();
        // Set on every bind because recycled holders come back with whatever layout params they
        // had. The same LayoutParams object is changed and then set again so the view lays itself
        // out anew.
        layoutParams1.width=width;
        holder.llparent.setLayoutParams(layoutParams1);

        HomeOtherHeadBean.DataBean dataBean = headList.get(position);
        GlideUtil.setDataImageView(dataBean.getImage(),holder.iv,context);
        holder.tvTitle.setText(dataBean.getTitle());
        // The listener is attached only if setonclicklistener ran before this bind. Each bind
        // creates a new anonymous listener that replaces the old one on itemView.
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return headList==null ? 0 : headList.size();
    }
    public class TaoBaoOtherHeadHolder  extends RecyclerView.ViewHolder{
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
