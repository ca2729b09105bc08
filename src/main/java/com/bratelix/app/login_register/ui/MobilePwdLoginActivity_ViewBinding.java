/*
 * Connects MobilePwdLoginActivity's annotated fields to views found by id under a source view. It
 * routes clicks on the back, right-side and login views to the activity's OnClick. The constructor
 * does every lookup, and unbind releases the views and listeners; it can run only once per
 * instance.
 */
package com.bratelix.app.login_register.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MobilePwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it is set to null once unbinding has run.
   */
  private MobilePwdLoginActivity target;

  /**
   * The three clickable views are stored so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvButtonView;

  @UiThread
  public MobilePwdLoginActivity_ViewBinding(MobilePwdLoginActivity target) {
    // Uses the window's decor view as the search root, so this constructor needs the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePwdLoginActivity_ViewBinding(final MobilePwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before its reset runs on the main thread,
    // so several taps in the same frame call OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // etPhone and etPwd have no click handler, so each is found and cast in a single step.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'OnClick'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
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
    MobilePwdLoginActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.ivBack = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvButton = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
