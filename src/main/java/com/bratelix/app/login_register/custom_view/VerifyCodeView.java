/*
 * Draws MAX boxes in a horizontal row and lays a transparent, cursorless EditText of the same
 * height over them, so taps and typing go to the EditText while its text is mirrored into the
 * boxes. After every edit, afterTextChanged stores the text in inputContent, redraws all boxes
 * through showContent and then tells the listener, if one is set, whether the entry is full.
 * getEditContent returns that stored text.
 */
package com.bratelix.app.login_register.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code entry: a row of boxes, one digit each, fed by one hidden EditText laid over them.
 * The listener hears inputComplete() when every box is filled and invalidContent() when the
 * input is shorter again.
 */
public class VerifyCodeView extends RelativeLayout {

    /** Digits of an SMS code. */
    private static final int MAX = 6;

    private EditText editText;
    /**
     * One TextView per box; index i shows digit i.
     */
    private final TextView[] textViews = new TextView[MAX];
    /**
     * Starts empty, so showContent in the constructor draws six blank boxes and marks the first
     * one.
     */
    private String inputContent = "";
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int size = dp(44);
        int gap = dp(6);
        for (int i = 0; i < MAX; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Zero width with weight 1 shares the row equally among the boxes; the margins add the
            // gap on both sides of each box.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1f);
            lp.setMargins(gap, 0, gap, 0);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the input at MAX characters, so inputContent never exceeds six and charAt(i) below
        // stays in range.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Text and background are transparent, so only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Added after the boxes, so it is drawn on top and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputContent = s.toString();
                showContent();
                if (inputCompleteListener != null) {
                    // Every edit that leaves fewer than six digits, deletions included, calls
                    // invalidContent, so the listener hears it again and again while typing, not
                    // just once.
                    if (inputContent.length() >= MAX) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        showContent();
    }

    private void showContent() {
        for (int i = 0; i < MAX; i++) {
            // Boxes past the text length are blanked, so deleting a digit clears its box.
            textViews[i].setText(i < inputContent.length() ? String.valueOf(inputContent.charAt(i)) : "");
            // A fresh drawable is made for each box on every call; with 2 digits, box 2 gets the
            // #FF4157 stroke, and with all 6, min(6, 5) keeps it on box 5, the last one.
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(dp(4));
            box.setColor(Color.WHITE);
            // the box the next digit goes into is marked
            box.setStroke(dp(1), Color.parseColor(i == Math.min(inputContent.length(), MAX - 1) ? "#FF4157" : "#DBDBDB"));
            textViews[i].setBackground(box);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The digits entered so far. */
    public String getEditContent() {
        return inputContent;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }
}
