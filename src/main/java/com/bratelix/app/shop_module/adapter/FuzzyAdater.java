/*
 * Adapter that shows one text row per suggestion; each suggestion is a list of strings, and only
 * its first element is displayed. The tap callback passes just the position, so the caller looks
 * up the full entry in its own list.
 */
package com.bratelix.app.shop_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;

import java.util.List;

/**
 * Search suggestions under the search box: one row per suggestion, showing its first word. A tap
 * reports the list position.
 */
public class FuzzyAdater extends RecyclerView.Adapter<FuzzyAdater.FuzzyHolder> {
    private Context context;
    private List<List<String>> list;
    private OnItemClick onItemClick;

    public FuzzyAdater(Context context, List<List<String>> list) {
        this.context = context;
        this.list = list;
    }

    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public FuzzyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FuzzyHolder(LayoutInflater.from(context).inflate(R.layout.fuzzyadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FuzzyHolder holder, int position) {
        List<String> row = list.get(position);
        // An empty suggestion shows a blank row rather than failing on get(0).
        holder.tvTitle.setText(row.isEmpty() ? "" : row.get(0));
        if (onItemClick != null) {
            // The position is read when the row is tapped, so it follows moves. Register the
            // listener through setonclicklistener before the list is shown, because rows bound
            // earlier get no handler.
            holder.itemView.setOnClickListener(v -> onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class FuzzyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public FuzzyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
