/*
 * Decides interception from how far the finger moved since the previous event this view saw,
 * keeping the last coordinates in two fields between calls.
 */
package com.bratelix.app.home_module.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that only intercepts moves which are more vertical than horizontal,
 * so horizontal swipes reach the child views.
 */
public class MyNestedScrollView extends NestedScrollView {

    /**
     * Updated on every event, including DOWN, so the first MOVE is measured from the down point.
     */
    private int lastInterceptX;
    private int lastInterceptY;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX=x-lastInterceptX;
                int deltaY=y-lastInterceptY;
                // Intercepts only when |dx| is strictly less than |dy|; for example, dx 3 and dy
                // 10 intercept, while dx 10 and dy 10 leave the move to the child.
                if (Math.abs(deltaX)-Math.abs(deltaY)<0){
                    intercepted=true;
                } else {
                    intercepted = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        lastInterceptX = x;
        lastInterceptY = y;
        // Runs so NestedScrollView keeps its own touch tracking; its result is ignored, and only
        // intercepted decides.
        super.onInterceptTouchEvent(ev);
        return intercepted;
    }
}
