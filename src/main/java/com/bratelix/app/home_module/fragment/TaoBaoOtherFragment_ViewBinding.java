/*
 * Connects the fragment's view fields and its onClick handler to the views of the inflated layout;
 * ButterKnife.bind in onCreateView creates it. The constructor looks up each view by id and fails
 * on any missing or wrongly typed view. It routes clicks on to_top, tvzonghe, tvsalenum and
 * llprice to target.onClick. unbind undoes all of this, and it may be called only once.
 */
package com.bratelix.app.home_module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;

public class TaoBaoOtherFragment_ViewBinding implements Unbinder {
  private TaoBaoOtherFragment target;

  /**
   * The views that carry click listeners are kept so that unbind can detach them.
   */
  private View toTopClickView;

  private View tvZongheClickView;

  private View tvSalenumClickView;

  private View llpriceClickView;

  @UiThread
  public TaoBaoOtherFragment_ViewBinding(final TaoBaoOtherFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.lltop = Utils.findRequiredViewAsType(source, R.id.lltop, "field 'lltop'", LinearLayout.class);
    // to_top is both a field and a click target, so it is first looked up untyped, then cast, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.to_top, "field 'to_top' and method 'onClick'");
    target.to_top = Utils.castView(view, R.id.to_top, "field 'to_top'", ImageView.class);
    toTopClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvzonghe, "field 'tvzonghe' and method 'onClick'");
    target.tvzonghe = Utils.castView(view, R.id.tvzonghe, "field 'tvzonghe'", TextView.class);
    tvZongheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsalenum, "field 'tvsalenum' and method 'onClick'");
    target.tvsalenum = Utils.castView(view, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    tvSalenumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llprice, "field 'llprice' and method 'onClick'");
    target.llprice = Utils.castView(view, R.id.llprice, "field 'llprice'", LinearLayout.class);
    llpriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivprice = Utils.findRequiredViewAsType(source, R.id.ivprice, "field 'ivprice'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TaoBaoOtherFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the fragment finds null.
    target.xrecyclerview = null;
    target.progress = null;
    target.swiperefre = null;
    target.lltop = null;
    target.to_top = null;
    target.tvzonghe = null;
    target.tvsalenum = null;
    target.llprice = null;
    target.tvprice = null;
    target.ivprice = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind.
    toTopClickView.setOnClickListener(null);
    toTopClickView = null;
    tvZongheClickView.setOnClickListener(null);
    tvZongheClickView = null;
    tvSalenumClickView.setOnClickListener(null);
    tvSalenumClickView = null;
    llpriceClickView.setOnClickListener(null);
    llpriceClickView = null;
  }
}
