/*
 * An EditText that keeps the caret at the end of its text and swallows any touch-down that comes
 * within 500 ms of the previous one.
 */
package com.bratelix.app.login_register.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, including a tap or drag inside the text, is moved back to the end.
        setSelection(getText().length());
    }

    /**
     * Starting at 0 lets the first tap through, since the current time is far more than 500 ms
     * later.
     */
    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 500) {
                // The timestamp moves even when the tap is swallowed, so taps kept under 500 ms
                // apart are all dropped.
                lastTime = currentTime;
                return true;
            } else {
                lastTime = currentTime;
            }
        }
        return super.onTouchEvent(event);
    }
}
