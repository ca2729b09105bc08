/*
 * Connects MineFrament's view fields to the inflated layout: the constructor finds each view by id
 * in source and assigns it to the matching field of target, and unbind sets those fields back to
 * null. Utils.findRequiredViewAsType fails when an id is missing or the view has a different type,
 * naming the quoted field in its message. Binding must happen before the fragment touches any of
 * these fields.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MineFrament_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MineFrament target;

    @UiThread
    public MineFrament_ViewBinding(MineFrament target, View source) {
        this.target = target;

        // All 22 @BindView fields of MineFrament are assigned here; the order of lookups does not
        // matter.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
        target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
        target.ivHeads = Utils.findRequiredViewAsType(source, R.id.ivHeads, "field 'ivHeads'", ImageView.class);
        target.tvUserNames = Utils.findRequiredViewAsType(source, R.id.tvUserNames, "field 'tvUserNames'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
        target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.tvInvitedCode, "field 'tvInvitedCode'", TextView.class);
        target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tvUpgrade, "field 'tvUpgrade'", TextView.class);
        target.tvMonthYu = Utils.findRequiredViewAsType(source, R.id.tvMonthYu, "field 'tvMonthYu'", TextView.class);
        target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvMonthIncome, "field 'tvMonthIncome'", TextView.class);
        target.tvLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvLastMonthIncome, "field 'tvLastMonthIncome'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvMoneyleft = Utils.findRequiredViewAsType(source, R.id.tvMoneyleft, "field 'tvMoneyleft'", TextView.class);
        target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tvMoneyText, "field 'tvMoneyText'", TextView.class);
        target.userBalanceImg = Utils.findRequiredViewAsType(source, R.id.userBalanceImg, "field 'userBalanceImg'", RelativeLayout.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.myTopBackgroundImage = Utils.findRequiredViewAsType(source, R.id.iv_my_top_background_image, "field 'myTopBackgroundImage'", ImageView.class);
        // Same NestedScrollView class as the import, written fully qualified.
        target.nesInvincibleSlipTheory = Utils.findRequiredViewAsType(source, R.id.nes_invincibleSlipTheory, "field 'nesInvincibleSlipTheory'", androidx.core.widget.NestedScrollView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        MineFrament target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views of the layout.
        target.swipeRefreshLayout = null;
        target.ivMsg = null;
        target.ivSet = null;
        target.ivHeads = null;
        target.tvUserNames = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.ivLevel = null;
        target.tvInvitedCode = null;
        target.tvUpgrade = null;
        target.tvMonthYu = null;
        target.tvMonthIncome = null;
        target.tvLastMonthIncome = null;
        target.tvTotalIncome = null;
        target.tvMoney = null;
        target.tvMoneyleft = null;
        target.tvMoneyText = null;
        target.userBalanceImg = null;
        target.tvWithdraw = null;
        target.llContainer = null;
        target.myTopBackgroundImage = null;
        target.nesInvincibleSlipTheory = null;
    }
}
