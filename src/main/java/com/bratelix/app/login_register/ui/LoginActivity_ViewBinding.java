/*
 * Connects LoginActivity's fields to the views in its layout and routes clicks on five of those
 * views to LoginActivity.OnClick. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It stores each view on the target and keeps the clickable ones
 * here so that unbind can detach their listeners. unbind clears both the target's fields and those
 * listeners, and it may be called only once.
 */
package com.bratelix.app.login_register.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value marks the binding as already
   * cleared.
   */
  private LoginActivity target;

  private View llLoginButtonView;

  private View llLoginChangeView;

  private View ivXieyiStatusView;

  private View userAgreementView;

  private View userPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the message text names the field and
    // method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.llLoginButton, "field 'llLoginButton' and method 'OnClick'");
    target.llLoginButton = Utils.castView(view, R.id.llLoginButton, "field 'llLoginButton'", LinearLayout.class);
    llLoginButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without a click handler are only looked up and cast, and no separate View reference is
    // kept for them.
    target.ivLoingIcon = Utils.findRequiredViewAsType(source, R.id.ivLoingIcon, "field 'ivLoingIcon'", ImageView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLoginChange, "field 'llLoginChange' and method 'OnClick'");
    target.llLoginChange = Utils.castView(view, R.id.llLoginChange, "field 'llLoginChange'", LinearLayout.class);
    llLoginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivXieyiStatus, "field 'ivXieyiStatus' and method 'OnClick'");
    target.ivXieyiStatus = Utils.castView(view, R.id.ivXieyiStatus, "field 'ivXieyiStatus'", ImageView.class);
    ivXieyiStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreement' and method 'OnClick'");
    target.user_agreement = Utils.castView(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy, "field 'user_privacy' and method 'OnClick'");
    target.user_privacy = Utils.castView(view, R.id.user_privacy, "field 'user_privacy'", TextView.class);
    userPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginButton = null;
    target.ivLoingIcon = null;
    target.tvLoginType = null;
    target.llLoginChange = null;
    target.tvChange = null;
    target.ivXieyiStatus = null;
    target.user_agreement = null;
    target.user_privacy = null;

    // Listeners are removed through the View references kept here, because the target's fields
    // were already set to null above.
    llLoginButtonView.setOnClickListener(null);
    llLoginButtonView = null;
    llLoginChangeView.setOnClickListener(null);
    llLoginChangeView = null;
    ivXieyiStatusView.setOnClickListener(null);
    ivXieyiStatusView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userPrivacyView.setOnClickListener(null);
    userPrivacyView = null;
  }
}
