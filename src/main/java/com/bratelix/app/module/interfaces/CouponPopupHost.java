package com.bratelix.app.module.interfaces;

import com.bratelix.app.module.unique.ConstantApiKt;

/**
 * Screens where the clipboard coupon popup must not appear return true from status() (the search
 * results, which that popup itself opens); every other screen offers it when it gets focus.
 */
public interface CouponPopupHost {
    boolean status();

    default void showCouponPopup() {
        if (!status()) {
            ConstantApiKt.INSTANCE.theOnlyDisplayedCouponPopup();
        }
    }
}
