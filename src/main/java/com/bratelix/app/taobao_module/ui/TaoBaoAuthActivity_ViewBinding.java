/*
 * Looks up the WebView and ProgressBar of TaoBaoAuthActivity, stores them in its fields and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any given root.
 */
package com.bratelix.app.taobao_module.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

/**
 * Binds the WebView and the progress bar of TaoBaoAuthActivity.
 */
public class TaoBaoAuthActivity_ViewBinding implements Unbinder {
  private TaoBaoAuthActivity target;

  @UiThread
  public TaoBaoAuthActivity_ViewBinding(TaoBaoAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoAuthActivity_ViewBinding(TaoBaoAuthActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type throws, and the message names the field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoAuthActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressBar = null;
  }
}
