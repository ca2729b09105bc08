package com.bratelix.app.shop_module.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a two-column goods grid: space pixels around every card, so neighbouring cards are
 * two spaces apart.
 */
public class YingXiaoVipItem extends RecyclerView.ItemDecoration {
    private final int space;

    public YingXiaoVipItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
