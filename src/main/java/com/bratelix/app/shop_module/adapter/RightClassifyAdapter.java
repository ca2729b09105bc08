/*
 * Shows a category's child entries as a list of icon-and-title rows, and turns a tap on a row into
 * a search. Each row's title text is sent as the search keyword to SearchResultActivity. The icon
 * address is built by putting the path given at construction in front of each child's icon.
 * ButterKnife fills the holder's views when the holder is created.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bratelix.app.shop_module.bean.RightClassifyBean;
import com.bratelix.app.shop_module.ui.SearchResultActivity;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class RightClassifyAdapter extends RecyclerView.Adapter<RightClassifyAdapter.RightClassifyHolder> {

    private List<RightClassifyBean.DataDTO.ChildrenDTO> children;
    private Context context;
    /**
     * Prefix joined to each child's icon by plain concatenation; for path img/ and icon a.png the
     * image loads from img/a.png.
     */
    private String path ;

    public RightClassifyAdapter(Context context, List<RightClassifyBean.DataDTO.ChildrenDTO> children, String path) {
        this.children = children;
        this.context = context;
        this.path = path ;
    }

    @NonNull
    @Override
    public RightClassifyAdapter.RightClassifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RightClassifyAdapter.RightClassifyHolder(LayoutInflater.from(context).inflate(R.layout.rightclassifyholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RightClassifyAdapter.RightClassifyHolder holder, int position) {
        RightClassifyBean.DataDTO.ChildrenDTO item = children.get(position) ;
        GlideUtil.setDataImageView(path+item.getIcon(),holder.iv,context);
        String str = item.getCatName() ;
        holder.tvTitle.setText(str);
        // The listener captures str, so a tap searches for the name bound at that moment; each
        // bind replaces the listener a recycled row had before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接把文字传递给搜索界面
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("keyword",str);
                // The fixed value 1 is passed under the key position together with the keyword,
                // for SearchResultActivity to read.
                intent.putExtra("position",1);
                // Needed because context may be any Context, and starting an activity from outside
                // an Activity requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return children==null?0:children.size();
    }

    public class RightClassifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvTitle)
        TextView  tvTitle;

        public RightClassifyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
