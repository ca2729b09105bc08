/*
 * Connects ResetpwdActivity to its layout. It fills the activity's six view fields from a root
 * view and sends taps on tvGetCode and tvButton to the activity's OnClick method. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and listeners in
 * the reverse direction and can be called only once.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class ResetpwdActivity_ViewBinding implements Unbinder {
  private ResetpwdActivity target;

  /**
   * Holds the tvGetCode view so unbind can remove its click listener.
   */
  private View view7f0a0563;

  /**
   * Holds the tvButton view for the same reason.
   */
  private View view7f0a055f;

  @UiThread
  public ResetpwdActivity_ViewBinding(ResetpwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetpwdActivity_ViewBinding(final ResetpwdActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: each id must exist under source with the given type, and the quoted text
    // names the field in the error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etpwd = Utils.findRequiredViewAsType(source, R.id.etpwd, "field 'etpwd'", EditText.class);
    target.retpwd = Utils.findRequiredViewAsType(source, R.id.retpwd, "field 'retpwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'OnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view7f0a0563 = view;
    // Both buttons use a debouncing listener, so rapid repeat taps are filtered before OnClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'OnClick'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    view7f0a055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetpwdActivity target = this.target;
    // Because target is cleared just below, a second unbind call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.etPhone = null;
    target.etpwd = null;
    target.retpwd = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvButton = null;

    // Removes the listeners, which hold the activity, then drops the view references.
    view7f0a0563.setOnClickListener(null);
    view7f0a0563 = null;
    view7f0a055f.setOnClickListener(null);
    view7f0a055f = null;
  }
}
