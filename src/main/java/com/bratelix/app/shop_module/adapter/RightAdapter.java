/*
 * Feeds one RecyclerView with two row kinds: position 0 is always the head picture, and every
 * later position maps to a group in list one index lower. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder dispatches on the holder
 * class. Each group row builds its own nested grid adapter from the group's children and basePath.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.RightClassifyBean;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

/**
 * Right side of the category screen: the picture of the chosen top category first (basePath +
 * icon), then one block per group with its title and a three-column grid of child categories
 * (RightClassifyAdapter, which opens the search for a tapped child).
 */
public class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder compares only against TYPE_HEAD,
     * so any other value gets a group row.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_GROUP = 1;
    private Context context;
    private List<RightClassifyBean.DataDTO> list;
    private String icon;
    private String basePath;

    public RightAdapter(Context context, List<RightClassifyBean.DataDTO> list, String icon, String basePath) {
        this.context = context;
        this.list = list;
        this.icon = icon;
        this.basePath = basePath;
    }

    /**
     * Picture of the newly chosen top category; shown at the next notifyDataSetChanged.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.rightadapter_head, parent, false));
        }
        return new GroupHolder(inflater.inflate(R.layout.rightadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            // The address is plain string concatenation of basePath and icon, with no separator
            // added between them.
            GlideUtil.setDataImageView(basePath + icon, ((HeadHolder) holder).iv, context);
            return;
        }
        GroupHolder group = (GroupHolder) holder;
        // The head takes position 0, so position 3 reads list index 2.
        RightClassifyBean.DataDTO dto = list.get(position - 1);
        group.tvTitle.setText(dto.getCatName());
        // A new three-column layout manager and child adapter are set on each bind, replacing
        // whatever the recycled row held before.
        group.recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        group.recyclerview.setAdapter(new RightClassifyAdapter(context, dto.getChildren(), basePath));
    }

    @Override
    public int getItemCount() {
        // One more than the group count for the head, so a null or empty list still shows the head
        // row.
        return (list == null ? 0 : list.size()) + 1;
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView recyclerview;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }
    }
}
