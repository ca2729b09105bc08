/*
 * Connects a MobileSmscodeLoginActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's matching field, and sends clicks on the back icon, the
 * right-hand text, the get-code text and the main button to the activity's single OnClick(View).
 * The four clickable views are also kept here so that unbind() can detach their listeners later.
 * unbind() works once: it nulls the activity's view fields and the kept views, and a second call
 * throws.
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

public class MobileSmscodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null here is how a repeated
   * unbind() is detected.
   */
  private MobileSmscodeLoginActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the activity reaches the same view
   * through its typed ivBack field.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvGetCodeView;

  private View tvButtonView;

  @UiThread
  public MobileSmscodeLoginActivity_ViewBinding(MobileSmscodeLoginActivity target) {
    // The one-argument form searches the window's decor view, so the activity must already have
    // called setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileSmscodeLoginActivity_ViewBinding(final MobileSmscodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // viewHeight is bound as a plain View with no click handling. findRequiredView throws if the
    // id is absent, and this text names the field in the error.
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each anonymous listener captures target, which is why unbind() must clear these listeners.
    // ButterKnife's debouncing listener filters rapid repeated taps before forwarding to OnClick.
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
    // The two input fields need no listener, so they are found and cast in one step.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'OnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    MobileSmscodeLoginActivity target = this.target;
    // Because target is nulled right after this check, only the first unbind() gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.ivBack = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvButton = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
