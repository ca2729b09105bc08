/*
 * Connects MobileRegisterInviteCodeActivity's annotated fields to views found by id under a source
 * view, and routes clicks on the back and next views to its OnClick. unbind clears those fields
 * and both listeners, and it works only once per instance.
 */
package com.bratelix.app.login_register.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MobileRegisterInviteCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a repeat call is detected.
   */
  private MobileRegisterInviteCodeActivity target;

  /**
   * Only the two clickable views are stored, because only they have listeners to remove.
   */
  private View ivBackView;

  private View tvButtonView;

  @UiThread
  public MobileRegisterInviteCodeActivity_ViewBinding(MobileRegisterInviteCodeActivity target) {
    // Searches from the window's decor view, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegisterInviteCodeActivity_ViewBinding(final MobileRegisterInviteCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the string names the
    // field in that error.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view is passed on so that OnClick's switch on its id can pick the back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivInviteHead = Utils.findRequiredViewAsType(source, R.id.ivInviteHead, "field 'ivInviteHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'OnClick'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each lookup stands alone, so binding the card container last does not affect the others.
    target.llInviteStatus = Utils.findRequiredViewAsType(source, R.id.llInviteStatus, "field 'llInviteStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterInviteCodeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivBack = null;
    target.ivInviteHead = null;
    target.tvName = null;
    target.tvButton = null;
    target.llInviteStatus = null;

    // Removing the listeners means these views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
