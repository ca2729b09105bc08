/*
 * Connects RegisterInviteCodeActivity to its layout. The constructor looks up each required view
 * by id, assigns it to the activity's fields, and routes clicks on the back icon and the submit
 * button to the activity's OnClick method. unbind reverses this, clearing the fields and listeners
 * so the binding no longer holds the activity or its views.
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

public class RegisterInviteCodeActivity_ViewBinding implements Unbinder {
  private RegisterInviteCodeActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a022f;

  private View view7f0a055f;

  @UiThread
  public RegisterInviteCodeActivity_ViewBinding(RegisterInviteCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInviteCodeActivity_ViewBinding(final RegisterInviteCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or has the wrong type, and the error message
    // names the field.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a022f = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not call OnClick twice.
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
    view7f0a055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llInviteStatus = Utils.findRequiredViewAsType(source, R.id.llInviteStatus, "field 'llInviteStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInviteCodeActivity target = this.target;
    // A second call to unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivBack = null;
    target.ivInviteHead = null;
    target.tvName = null;
    target.tvButton = null;
    target.llInviteStatus = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
    view7f0a055f.setOnClickListener(null);
    view7f0a055f = null;
  }
}
