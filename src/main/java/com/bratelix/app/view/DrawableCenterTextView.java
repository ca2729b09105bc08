/*
 * Only drawing changes: with a left drawable set, it measures icon, drawable padding and text
 * together and shifts the whole canvas right by half the unused inner width. The usual
 * left-aligned drawing then lands centred. Without a left drawable, or when the group does not
 * fit, it draws normally.
 */
package com.bratelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose left drawable and text are centred together (e.g. a WeChat icon beside
 * "微信登录" in the middle of a wide button).
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Width of the text as one unbroken line.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // E.g. width 300 with no padding, text 80, icon 24, drawable padding 8: free is 188,
            // so the shift is 94.
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (free > 0) {
                canvas.save();
                // The save and restore keep the shift from reaching any later drawing on this
                // canvas.
                canvas.translate(free / 2, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
