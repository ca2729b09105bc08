/*
 * Binds SharePosterActivity's text views, list, three share rows and three buttons to views in its
 * layout. Clicks on the friend, circle and copy rows each pass through a debouncing listener to
 * the same OnClick method, which has to tell them apart by view id. No listener is attached to the
 * three buttons here.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  /**
   * These three fields keep the clickable rows so unbind can detach their listeners once the
   * target's fields are nulled.
   */
  private View viewfef;

  private View viewfee;

  private View viewfa7;

  @UiThread
  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    // The lookup root defaults to the window's decor view, so the content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent or the view is not of the
    // requested type.
    target.tvgoodname = Utils.findRequiredViewAsType(source, R.id.tvgoodname, "field 'tvgoodname'", TextView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.tv_estimatedCommission = Utils.findRequiredViewAsType(source, R.id.tv_estimatedCommission, "field 'tv_estimatedCommission'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llfriend, "field 'llfriend' and method 'OnClick'");
    target.llfriend = Utils.castView(view, R.id.llfriend, "field 'llfriend'", LinearLayout.class);
    viewfef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcircle, "field 'llcircle' and method 'OnClick'");
    target.llcircle = Utils.castView(view, R.id.llcircle, "field 'llcircle'", LinearLayout.class);
    viewfee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcopy, "field 'llcopy' and method 'OnClick'");
    target.llcopy = Utils.castView(view, R.id.llcopy, "field 'llcopy'", LinearLayout.class);
    viewfa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The buttons are bound as plain fields, with no click listener from this class.
    target.btn_selectAll = Utils.findRequiredViewAsType(source, R.id.btn_selectAll, "field 'btn_selectAll'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.btn_wenAn = Utils.findRequiredViewAsType(source, R.id.btn_wenAn, "field 'btn_wenAn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterActivity target = this.target;
    // unbind may run only once; a null target means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvgoodname = null;
    target.tv_choice = null;
    target.tv_estimatedCommission = null;
    target.recyclerview = null;
    target.llfriend = null;
    target.llcircle = null;
    target.llcopy = null;
    target.btn_selectAll = null;
    target.btn_save = null;
    target.btn_wenAn = null;

    // Listeners come off the saved views, since the target's fields were just nulled.
    viewfef.setOnClickListener(null);
    viewfef = null;
    viewfee.setOnClickListener(null);
    viewfee = null;
    viewfa7.setOnClickListener(null);
    viewfa7 = null;
  }
}
