/*
 * The field keeps normal editing; only drawing changes. The constructor caps input at MAX
 * characters, hides the cursor and background, and prepares a stroke paint for the boxes and a
 * centred text paint. onDraw splits the inner width into MAX equal boxes and writes character i
 * into box i. A TextWatcher passes the whole text and its length to the listener after every edit,
 * full or not, so the listener decides when the code is complete.
 */
package com.bratelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box code input (invite code): the text is drawn one character per box; the listener hears
 * the text and its length after every change.
 */
public class CodeEditText extends AppCompatEditText {

    /**
     * Box count and input cap; the LengthFilter and onDraw both read it.
     */
    private static final int MAX = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // More than six characters are cut off by the filter, so onDraw never has more characters
        // than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        setCursorVisible(false);
        // Dropping the default EditText background leaves only the drawn boxes visible.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until setOnTextFinishListener is called the field is null and edits are not
                // reported.
                if (onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish(s, s.length());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the boxes and characters replace the normal text drawing
        CharSequence text = getText() == null ? "" : getText();
        float gap = dp(8);
        // Box width is the inner width less five 8 dp gaps, divided by six; e.g. width 360 px with
        // no padding at density 2 gives (360 - 80) / 6 ≈ 46.7 px.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (MAX - 1)) / MAX;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float top = getPaddingTop();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < MAX; i++) {
            float left = getPaddingLeft() + i * (w + gap);
            box.set(left, top, left + w, top + h);
            // Only while focused, the next box to fill is pink: with 3 characters box 3, with all
            // 6 the last box, index 5; every other box is grey.
            boxPaint.setColor(Color.parseColor(i == Math.min(text.length(), MAX - 1) && isFocused() ? "#FF4974" : "#DBDBDB"));
            canvas.drawRoundRect(box, dp(4), dp(4), boxPaint);
            if (i < text.length()) {
                // Subtracting half of ascent plus descent (ascent is negative) puts the glyphs'
                // vertical middle on the box centre.
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }

    private float dp(int v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public interface OnTextFinishListener {

        /**
         * length equals text.length(), from 0 up to 6.
         */
        void onTextFinish(CharSequence text, int length);
    }
}
