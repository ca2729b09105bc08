/*
 * Finds the views of a LikeJDFragment in its root view, assigns them to its fields, and routes
 * clicks on the select-all row, manage text and cancel text to its OnClick method. The three
 * clickable views are also kept here so unbind can detach their listeners after clearing the
 * fragment's fields.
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

public class LikeJDFragment_ViewBinding implements Unbinder {
  private LikeJDFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View llxuanView;

  private View tvmanagerView;

  private View tvcancelView;

  @UiThread
  public LikeJDFragment_ViewBinding(LikeJDFragment target, View source) {
    this.target = target;

    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type. Both
    // error messages name the field and the method the view serves.
    view = Utils.findRequiredView(source, R.id.llxuan, "field 'llxuan' and method 'OnClick'");
    target.llxuan = Utils.castView(view, R.id.llxuan, "field 'llxuan'", LinearLayout.class);
    llxuanView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeats, and reach
    // OnClick with the clicked view so its id picks the branch.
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
    LikeJDFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.llxuan = null;
    target.ivstatus = null;
    target.tvmanager = null;
    target.xrecyclerview = null;
    target.tvcancel = null;
    target.nodata = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment after
    // unbinding.
    llxuanView.setOnClickListener(null);
    llxuanView = null;
    tvmanagerView.setOnClickListener(null);
    tvmanagerView = null;
    tvcancelView.setOnClickListener(null);
    tvcancelView = null;
  }
}
