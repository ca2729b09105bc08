/*
 * Shrinks ViewPager pages vertically and fades them as they move away from the centre. The centred
 * page is full height and opaque, pages within one page width interpolate linearly, and pages
 * farther out stay at the minimums.
 */
package com.bratelix.app.mine_module.presenter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaTransformer implements ViewPager.PageTransformer {
    /**
     * 最小缩放比
     */
    private static final float MIN_SCALE = 0.8f;
    /**
     * 最小透明度
     */
    private static final float MIN_ALPHA = 0.5f;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else if (position == 0) {
            page.setScaleY(1);
            page.setAlpha(1);
        } else if (position <= 1) {
            // At position 0.5, scale is 0.8 + 0.2 × 0.5 = 0.9 and alpha is 0.5 + 0.5 × 0.5 = 0.75;
            // at ±1 both reach their minimums.
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            float alpha = MIN_ALPHA + (1 - MIN_ALPHA)
                    * (1 - Math.abs(position));
            page.setScaleY(scaleFactor);
            page.setAlpha(alpha);
        } else {
            page.setScaleY(0.8f);
            page.setAlpha(0.5f);
        }
    }
}
