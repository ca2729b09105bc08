/*
 * Connects RegisterVerifyCodeActivity to its layout. The constructor looks up the code view, phone
 * label and three clickable views by id, assigns them to the activity's fields, and routes clicks
 * on the back icon, the resend text and the submit button to the activity's single OnClick method,
 * which dispatches on the view id. unbind clears every field and listener, and a second call
 * fails.
 */
package com.bratelix.app.login_register.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;
import com.bratelix.app.login_register.custom_view.VerifyCodeView;

public class RegisterVerifyCodeActivity_ViewBinding implements Unbinder {
  private RegisterVerifyCodeActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f0a022f;

  private View view7f0a0575;

  private View view7f0a055f;

  @UiThread
  public RegisterVerifyCodeActivity_ViewBinding(RegisterVerifyCodeActivity target) {
    // Searches the window's decor view, so the layout must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterVerifyCodeActivity_ViewBinding(final RegisterVerifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong view type.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSecondChange, "field 'tvSecondChange' and method 'OnClick'");
    target.tvSecondChange = Utils.castView(view, R.id.tvSecondChange, "field 'tvSecondChange'", TextView.class);
    view7f0a0575 = view;
    // The resend text gets its own debounced listener, while the countdown separately toggles
    // whether it is clickable.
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
    RegisterVerifyCodeActivity target = this.target;
    // Guards against a second unbind, because the target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.ivBack = null;
    target.tvPhone = null;
    target.tvSecondChange = null;
    target.tvButton = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity.
    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
    view7f0a0575.setOnClickListener(null);
    view7f0a0575 = null;
    view7f0a055f.setOnClickListener(null);
    view7f0a055f = null;
  }
}
