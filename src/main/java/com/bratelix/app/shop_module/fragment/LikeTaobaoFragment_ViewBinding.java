/*
 * Connects LikeTaobaoFragment's annotated fields to views found under the given source view and
 * sends clicks on llxuan, tvmanager and tvcancel to the fragment's OnClick. Each clickable view is
 * also kept here so unbind can remove its listener. unbind nulls all seven bound fields and these
 * references and throws if called a second time.
 */
package com.bratelix.app.shop_module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;

public class LikeTaobaoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private LikeTaobaoFragment target;

  /**
   * Clickable views held only so unbind can detach the listeners set in the constructor.
   */
  private View llxuanClick;

  private View tvmanagerClick;

  private View tvcancelClick;

  @UiThread
  public LikeTaobaoFragment_ViewBinding(final LikeTaobaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.llxuan, "field 'llxuan' and method 'OnClick'");
    target.llxuan = Utils.castView(view, R.id.llxuan, "field 'llxuan'", LinearLayout.class);
    llxuanClick = view;
    // Clicks go through ButterKnife's debouncing listener, which suppresses rapid repeat clicks,
    // to the fragment's single OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivstatus = Utils.findRequiredViewAsType(source, R.id.ivstatus, "field 'ivstatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvmanager, "field 'tvmanager' and method 'OnClick'");
    target.tvmanager = Utils.castView(view, R.id.tvmanager, "field 'tvmanager'", TextView.class);
    tvmanagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvcancel, "field 'tvcancel' and method 'OnClick'");
    target.tvcancel = Utils.castView(view, R.id.tvcancel, "field 'tvcancel'", TextView.class);
    tvcancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // nodata is bound as a field only; it has no click handler.
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeTaobaoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.llxuan = null;
    target.ivstatus = null;
    target.tvmanager = null;
    target.xrecyclerview = null;
    target.tvcancel = null;
    target.nodata = null;

    // Clearing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target.
    llxuanClick.setOnClickListener(null);
    llxuanClick = null;
    tvmanagerClick.setOnClickListener(null);
    tvmanagerClick = null;
    tvcancelClick.setOnClickListener(null);
    tvcancelClick = null;
  }
}
