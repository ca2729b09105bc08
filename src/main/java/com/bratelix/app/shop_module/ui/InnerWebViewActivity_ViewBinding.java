/*
 * Finds InnerWebViewActivity's views by id in a source view, stores them in the activity's fields,
 * and routes clicks on the back, right and close views to the activity's OnClick. unbind undoes
 * this exactly once: it clears the fields and the click listeners, and a second call throws.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

/**
 * Binds the web view screen's views and sends clicks on ivBack, ivRight and tvclose to
 * target.OnClick.
 */
public class InnerWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is caught.
   */
  private InnerWebViewActivity target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewTvclose;

  @UiThread
  public InnerWebViewActivity_ViewBinding(InnerWebViewActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set. A missing id makes findRequiredView throw, with the quoted field name in the
    // message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerWebViewActivity_ViewBinding(final InnerWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread has finished with
    // the previous one, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'OnClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvclose, "field 'tvclose' and method 'OnClick'");
    target.tvclose = Utils.castView(view, R.id.tvclose, "field 'tvclose'", TextView.class);
    viewTvclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // view_height is bound as a plain View, so no type cast is checked.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind stops at the check above instead of clearing
    // twice.
    this.target = null;

    target.webview = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvclose = null;
    target.viewHeight = null;
    target.progressBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvclose.setOnClickListener(null);
    viewTvclose = null;
  }
}
