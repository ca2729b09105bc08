/*
 * Looks up WithdrawActivity's views by id and assigns them to its fields. It routes clicks on the
 * binding row and the submit button to onClicks, and clicks on the six checkboxes to changeRadios.
 * It also builds the radios list from those same checkboxes. ButterKnife.bind(this) in the
 * activity's setData creates this object from the window, and unbind clears every field and
 * listener it set.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Each click view is kept so unbind can remove the listener attached to it.
   */
  private View bindAlipayClick;

  private View submitClick;

  private View radio1Click;

  private View radio2Click;

  private View radio3Click;

  private View radio4Click;

  private View radio5Click;

  private View radio6Click;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; castView throws if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bind_alipay_view, "field 'mBindAlipayView' and method 'onClicks'");
    target.mBindAlipayView = Utils.castView(view, R.id.bind_alipay_view, "field 'mBindAlipayView'", LinearLayout.class);
    bindAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both this listener and the submit one call the same onClicks, which then switches on the
        // view id.
        target.onClicks(clickedView);
      }
    });
    target.money_edit__view = Utils.findRequiredViewAsType(source, R.id.money_edit__view, "field 'money_edit__view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.set_submit, "field 'mSubmit' and method 'onClicks'");
    target.mSubmit = Utils.castView(view, R.id.set_submit, "field 'mSubmit'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.mPayEditNum = Utils.findRequiredViewAsType(source, R.id.pay_edit_num, "field 'mPayEditNum'", EditText.class);
    target.webview_html = Utils.findRequiredViewAsType(source, R.id.webview_html, "field 'webview_html'", WebView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
    target.bind_alipay_icon = Utils.findRequiredViewAsType(source, R.id.bind_alipay_icon, "field 'bind_alipay_icon'", TextView.class);
    target.mAlipayName = Utils.findRequiredViewAsType(source, R.id.alipay_name, "field 'mAlipayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio1, "method 'changeRadios'");
    radio1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam casts the clicked view to CheckBox for changeRadios and throws if it is
        // another type.
        target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'changeRadios'");
    radio2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'changeRadios'");
    radio3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'changeRadios'");
    radio4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "method 'changeRadios'");
    radio5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "method 'changeRadios'");
    radio6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    // Each id is looked up a second time for the list. findRequiredViewAsType throws instead of
    // returning null, so the null filter removes nothing and the list always holds six boxes in
    // order.
    target.radios = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radios'", CheckBox.class));
  }

  /**
   * Throws if called twice, because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindAlipayView = null;
    target.money_edit__view = null;
    target.mSubmit = null;
    target.mPayEditNum = null;
    target.webview_html = null;
    target.withdrawMoney = null;
    target.bind_alipay_icon = null;
    target.mAlipayName = null;
    // After this the activity's unCheck and getOne would fail on a null list, so unbind must come
    // after the last radio callback.
    target.radios = null;

    // Removing the listeners drops their references to the activity, and the views are then
    // released.
    bindAlipayClick.setOnClickListener(null);
    bindAlipayClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    radio1Click.setOnClickListener(null);
    radio1Click = null;
    radio2Click.setOnClickListener(null);
    radio2Click = null;
    radio3Click.setOnClickListener(null);
    radio3Click = null;
    radio4Click.setOnClickListener(null);
    radio4Click = null;
    radio5Click.setOnClickListener(null);
    radio5Click = null;
    radio6Click.setOnClickListener(null);
    radio6Click = null;
  }
}
