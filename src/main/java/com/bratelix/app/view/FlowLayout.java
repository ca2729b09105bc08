/*
 * setLables builds one TextView per string and adds it as a child. The measure and layout passes
 * place children with the same row-breaking rule, so their results agree. Both walk visible
 * children in order, keeping a running x and the tallest height in the current row. They start a
 * new row when a child would pass the inner width, unless it is the row's first child.
 */
package com.bratelix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelix.app.R;

import java.util.List;

/**
 * Word tags laid out left to right, wrapping to a new row when a row is full (search history).
 * A tapped tag hands its text to the OnItem listener.
 */
public class FlowLayout extends ViewGroup {
    private OnItem onItem;
    /**
     * One 10 dp value, used both between tags in a row and between rows.
     */
    private final int gap;

    public interface OnItem {
        void OnItemClick(String keyword);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(10);
    }

    /**
     * This overload takes an OnItem, leaving the layout's own View.OnClickListener untouched.
     */
    public void setOnClickListener(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Shows one tag per label; add keeps the tags already shown, otherwise they are replaced.
     */
    public void setLables(List<String> lables, boolean add) {
        if (!add) {
            removeAllViews();
        }
        for (String lable : lables) {
            TextView tv = new TextView(getContext());
            tv.setText(lable);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(0xFF333333);
            tv.setBackgroundResource(R.drawable.shop_flow_label_shape);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            // The lambda captures this tag's text and reads onItem at tap time, so a listener set
            // after setLables still receives taps.
            tv.setOnClickListener(v -> {
                if (onItem != null) {
                    onItem.OnItemClick(lable);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 test keeps a tag wider than the row on a row of its own instead of leaving
            // an empty row before it.
            if (x > 0 && x + w > maxWidth) {
                // E.g. inner width 300 and a 30 px gap: a 120 px tag leaves x 150, a 150 px tag
                // fits (150 + 150 is not over 300), and a following 100 px tag wraps.
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            // x carries a trailing gap, so the fit check on x + w already includes the gap before
            // the new tag.
            x += w + gap;
            // widest leaves out that trailing gap, recording the row's real width.
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added here, because no later tag breaks it.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // In EXACTLY mode the given width is kept; otherwise the widest row plus padding is used,
        // and resolveSize clamps it to any AT_MOST limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same inner width and row rule as onMeasure, so each tag lands in the row it was
        // counted in.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            // Tags are top-aligned within a row; shorter ones are not centred vertically.
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(int value) {
        // Rounded to the nearest pixel, e.g. 10 dp at density 2.75 gives 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
