package com.bratelix.app.shop_module.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a horizontal goods strip: the first item gets the gap on both sides, every other item on
 * its right only, so all gaps are equal.
 */
public class MaoSuperketItem extends RecyclerView.ItemDecoration {
    private final int space;

    public MaoSuperketItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
        outRect.right = space;
    }
}
