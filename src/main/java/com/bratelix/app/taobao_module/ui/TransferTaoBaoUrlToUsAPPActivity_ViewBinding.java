/*
 * Fills the activity's view fields and wires four views to its OnClick method. It keeps each
 * clickable view so unbind can detach that view's listener.
 */
package com.bratelix.app.taobao_module.ui;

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

public class TransferTaoBaoUrlToUsAPPActivity_ViewBinding implements Unbinder {
  private TransferTaoBaoUrlToUsAPPActivity target;

  /**
   * Each of these four view references is kept only so unbind can remove the listener it set.
   */
  private View tvtransbuttonView;

  private View onekeyView;

  private View shareView;

  private View tvcleanView;

  @UiThread
  public TransferTaoBaoUrlToUsAPPActivity_ViewBinding(TransferTaoBaoUrlToUsAPPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferTaoBaoUrlToUsAPPActivity_ViewBinding(final TransferTaoBaoUrlToUsAPPActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputcontent = Utils.findRequiredViewAsType(source, R.id.inputcontent, "field 'inputcontent'", EditText.class);
    // findRequiredView and castView are split because the same view is stored in a field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvtransbutton, "field 'tvtransbutton' and method 'OnClick'");
    target.tvtransbutton = Utils.castView(view, R.id.tvtransbutton, "field 'tvtransbutton'", TextView.class);
    tvtransbuttonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same OnClick method, which branches on the view id.
        target.OnClick(p0);
      }
    });
    target.tvafter = Utils.findRequiredViewAsType(source, R.id.tvafter, "field 'tvafter'", TextView.class);
    target.ivnodata = Utils.findRequiredViewAsType(source, R.id.ivnodata, "field 'ivnodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.onekey, "field 'onekey' and method 'OnClick'");
    target.onekey = Utils.castView(view, R.id.onekey, "field 'onekey'", TextView.class);
    onekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'OnClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvclean, "field 'tvclean' and method 'OnClick'");
    target.tvclean = Utils.castView(view, R.id.tvclean, "field 'tvclean'", TextView.class);
    tvcleanView = view;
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
    TransferTaoBaoUrlToUsAPPActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputcontent = null;
    target.tvtransbutton = null;
    target.tvafter = null;
    target.ivnodata = null;
    target.onekey = null;
    target.share = null;
    target.tvclean = null;

    // Listeners are detached so the views no longer hold anonymous listeners that reference the
    // activity.
    tvtransbuttonView.setOnClickListener(null);
    tvtransbuttonView = null;
    onekeyView.setOnClickListener(null);
    onekeyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    tvcleanView.setOnClickListener(null);
    tvcleanView = null;
  }
}
