/*
 * Connects SetBindAlipayActivity to its layout. It fills the activity's four input fields and two
 * buttons from a root view, and sends taps on both buttons to onClicks. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every field and removes
 * both listeners, and a second call throws.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class SetBindAlipayActivity_ViewBinding implements Unbinder {
  private SetBindAlipayActivity target;

  /**
   * Keeps the code button's view so unbind can remove its listener.
   */
  private View view7f0a00b3;

  /**
   * Keeps the add button's view for the same reason.
   */
  private View view7f0a00b1;

  @UiThread
  public SetBindAlipayActivity_ViewBinding(SetBindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBindAlipayActivity_ViewBinding(final SetBindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: each id must exist under source and have the given type; the quoted text
    // names the field in the error.
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.bind_alipay_name, "field 'mPayName'", EditText.class);
    target.mPayAccount = Utils.findRequiredViewAsType(source, R.id.bind_alipay_account, "field 'mPayAccount'", EditText.class);
    target.mPayPhone = Utils.findRequiredViewAsType(source, R.id.bind_alipay_account2, "field 'mPayPhone'", EditText.class);
    target.mPayAccountCode = Utils.findRequiredViewAsType(source, R.id.bind_alipay_code, "field 'mPayAccountCode'", EditText.class);
    // One lookup sets both the mCodeButton field and the click route to onClicks.
    view = Utils.findRequiredView(source, R.id.bind_alipay_code_btn, "field 'mCodeButton' and method 'onClicks'");
    target.mCodeButton = Utils.castView(view, R.id.bind_alipay_code_btn, "field 'mCodeButton'", Button.class);
    view7f0a00b3 = view;
    // The debouncing listener filters rapid repeat taps before onClicks runs, which limits
    // duplicate code or bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The add button uses the same onClicks method, which tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.bind_alipay_add_btn, "field 'mAddAccount' and method 'onClicks'");
    target.mAddAccount = Utils.castView(view, R.id.bind_alipay_add_btn, "field 'mAddAccount'", Button.class);
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBindAlipayActivity target = this.target;
    // target is cleared right after this check, so unbinding twice is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.mPayName = null;
    target.mPayAccount = null;
    target.mPayPhone = null;
    target.mPayAccountCode = null;
    target.mCodeButton = null;
    target.mAddAccount = null;

    // Removes the listeners, which hold the activity, then drops the views.
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}
