/*
 * The gradient runs from x 0 to the view width, so the shader is rebuilt when the colours change
 * (setColor) or the width changes (onSizeChanged). applyGradient does nothing until both are
 * usable.
 */
package com.bratelix.app.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text painted with a left-to-right gradient of the colours given to setColor.
 */
public class GradientColorTextView extends AppCompatTextView {
    private int[] colors;

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int[] colors) {
        this.colors = colors;
        // Before the first layout getWidth() is 0, so the shader waits for onSizeChanged.
        applyGradient(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        // LinearGradient needs at least two colours and a positive span; otherwise the paint is
        // left unchanged.
        if (colors == null || colors.length < 2 || width <= 0) {
            return;
        }
        // Null positions spread the colours evenly; CLAMP extends the edge colours past the ends.
        getPaint().setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
    }
}
