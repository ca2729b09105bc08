/*
 * Sets equal pixel gaps to the left, right and below every RecyclerView item, and above only the
 * item at position 0, so the gap between rows is never doubled.
 */
package com.bratelix.app.module.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel size of each gap.
     */
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Add top margin only for the first item
        if (parent.getChildPosition(view) == 0)
            outRect.top = space;
    }
}
