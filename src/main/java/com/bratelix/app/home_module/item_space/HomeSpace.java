/*
 * Adds horizontal gaps between RecyclerView items. Every item after position 0 gets a full space
 * on one side and half a space on the other, and the sides alternate by even or odd position.
 */
package com.bratelix.app.home_module.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeSpace extends RecyclerView.ItemDecoration {

    private int space;

    public HomeSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offsets. With space 20, position 1 gets left 10 and right 20, and
        // position 2 gets left 20 and right 10.
        if (parent.getChildLayoutPosition(view) > 0) {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = space / 2;
                outRect.left = space;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }
}
