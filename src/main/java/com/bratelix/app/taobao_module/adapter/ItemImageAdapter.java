/*
 * Shows at most five circular head images from HomeNewsBean servant entries in a RecyclerView.
 * Each holder snapshots its inflated margins when it is created. Binding sets zero margins for
 * position 0 and restores the snapshot for every other position. Because holders are recycled,
 * this restore keeps a holder that once showed row 0 from carrying zero margins into later rows.
 */
package com.bratelix.app.taobao_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.bean.HomeNewsBean;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

public class ItemImageAdapter extends RecyclerView.Adapter<ItemImageAdapter.ItemImageHolder> {
    private Context context;
    private List<HomeNewsBean.DataDTO.ServantdataListDTO> data;

    public ItemImageAdapter(Context context, List<HomeNewsBean.DataDTO.ServantdataListDTO> data) {
        this.context=context;
        this.data=data;
    }

    @NonNull
    @Override
    public ItemImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageHolder itemImageHolder = new ItemImageHolder(LayoutInflater.from(context).inflate(R.layout.itemimageadapter, parent, false));
        return itemImageHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemImageHolder holder, int position) {
        // The first row has its margins set to zero; other rows get their inflated margins back.
        if (position == 0){
            setMargins(holder.itemView,0, 0, 0, 0);
        } else if (holder.defaultMargins != null) {
            setMargins(holder.itemView, holder.defaultMargins.leftMargin, holder.defaultMargins.topMargin,
                    holder.defaultMargins.rightMargin, holder.defaultMargins.bottomMargin);
        }
        // The position is always below the capped count, so it is within the list.
        HomeNewsBean.DataDTO.ServantdataListDTO servantdataListDTO = data.get(position);
        GlideUtil.setCircleImageView(servantdataListDTO.getHeadImg(),holder.header,context);
    }
    /**
     * Does nothing when the view's params are not margin params. Otherwise it edits the live
     * params object in place.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // Needed because changing the params object in place does not by itself trigger a new
            // layout pass.
            v.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        // Caps the row count, e.g. 8 entries give 5 rows and 3 entries give 3 rows.
        return ((data.size()>5)?5:data.size());
    }

    public class ItemImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        ImageView header;

        /**
         * Stays null when the inflated params carry no margins; rows after the first then keep
         * whatever margins they last had.
         */
        private ViewGroup.MarginLayoutParams defaultMargins;

        public ItemImageHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // Copied through the MarginLayoutParams copy constructor so that later setMargins
                // calls on the live params do not overwrite this snapshot.
                defaultMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
            }
            butterknife.ButterKnife.bind(this,itemView);
        }
    }
}
