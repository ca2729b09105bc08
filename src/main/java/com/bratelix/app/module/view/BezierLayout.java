package com.bratelix.app.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The home header background: a RelativeLayout whose background and children are clipped to a
 * bottom edge that curves down in a quadratic Bezier arc (the gradient is set on it as background).
 */
public class BezierLayout extends RelativeLayout {
    private final Path path = new Path();
    private final float arcHeight;

    public BezierLayout(Context context) {
        this(context, null);
    }

    public BezierLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcHeight = 30 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float edge = Math.max(0, h - arcHeight);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, edge);
        // a control point at 2h - edge puts the lowest point of the curve, in the middle, at h
        path.quadTo(w / 2f, 2 * h - edge, 0, edge);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            int save = canvas.save();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.draw(canvas);
        }
    }
}
