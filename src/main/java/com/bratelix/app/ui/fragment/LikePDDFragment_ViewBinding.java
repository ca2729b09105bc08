/*
 * Binds the fragment's seven view fields from the root view passed in, with Utils raising an error
 * when a required id is missing or has the wrong type, and routes clicks on llxuan, tvmanager and
 * tvcancel to the fragment's single OnClick handler. ButterKnife.bind in the fragment constructs
 * it, and unbind undoes the work; a second unbind throws.
 */
package com.bratelix.app.ui.fragment;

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

public class LikePDDFragment_ViewBinding implements Unbinder {
  private LikePDDFragment target;

  /**
   * Held so unbind can detach the click listeners after the fragment's fields are nulled.
   */
  private View llxuanView;
  private View tvmanagerView;
  private View tvcancelView;

  @UiThread
  public LikePDDFragment_ViewBinding(final LikePDDFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both the typed field and a stored plain
    // reference.
    View view;
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llxuan, "field 'llxuan' and method 'OnClick'");
    target.llxuan = Utils.castView(view, R.id.llxuan, "field 'llxuan'", LinearLayout.class);
    llxuanView = view;
    // Each of the three listeners forwards the clicked view, so OnClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivstatus = Utils.findRequiredViewAsType(source, R.id.ivstatus, "field 'ivstatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvmanager, "field 'tvmanager' and method 'OnClick'");
    target.tvmanager = Utils.castView(view, R.id.tvmanager, "field 'tvmanager'", TextView.class);
    tvmanagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvcancel, "field 'tvcancel' and method 'OnClick'");
    target.tvcancel = Utils.castView(view, R.id.tvcancel, "field 'tvcancel'", TextView.class);
    tvcancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikePDDFragment target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.llxuan = null;
    target.ivstatus = null;
    target.tvmanager = null;
    target.xrecyclerview = null;
    target.tvcancel = null;
    target.nodata = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment through
    // them.
    llxuanView.setOnClickListener(null);
    llxuanView = null;
    tvmanagerView.setOnClickListener(null);
    tvmanagerView = null;
    tvcancelView.setOnClickListener(null);
    tvcancelView = null;
  }
}
