/*
 * Wires the views of an inflated layout into ZYSearchFragment's @BindView fields. Clicks on
 * tvzonghe, llprice, llsalenum, llmoney and ivviewtype go to its OnClick, matching that method's
 * @OnClick list. The constructor looks up and casts each id, and it also stores the five clickable
 * views so unbind can detach their listeners. unbind clears the target reference first, then every
 * field and listener, and it can run only once.
 */
package com.bratelix.app.shop_module.fragment;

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

public class ZYSearchFragment_ViewBinding implements Unbinder {
  private ZYSearchFragment target;

  private View zongheClickable;

  private View priceClickable;

  private View salenumClickable;

  /**
   * Like the other clickable fields, kept only for unbind, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View moneyClickable;

  private View viewTypeClickable;

  @UiThread
  public ZYSearchFragment_ViewBinding(final ZYSearchFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the thrown exception's message includes this
    // description; for clickable views it names both the field and OnClick.
    view = Utils.findRequiredView(source, R.id.tvzonghe, "field 'tvzonghe' and method 'OnClick'");
    target.tvzonghe = Utils.castView(view, R.id.tvzonghe, "field 'tvzonghe'", TextView.class);
    zongheClickable = view;
    // Every listener forwards to the same OnClick, which tells the tabs apart by view id. The
    // debouncing base class ignores a repeat click that comes right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llprice, "field 'llprice' and method 'OnClick'");
    target.llprice = Utils.castView(view, R.id.llprice, "field 'llprice'", LinearLayout.class);
    priceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivprice = Utils.findRequiredViewAsType(source, R.id.ivprice, "field 'ivprice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llsalenum, "field 'llsalenum' and method 'OnClick'");
    target.llsalenum = Utils.castView(view, R.id.llsalenum, "field 'llsalenum'", LinearLayout.class);
    salenumClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.ivsalenum = Utils.findRequiredViewAsType(source, R.id.ivsalenum, "field 'ivsalenum'", ImageView.class);
    // llmoney and ivviewtype are required here but not by the TBSearchFragment binding, so any
    // layout used with this fragment must contain them or binding throws.
    view = Utils.findRequiredView(source, R.id.llmoney, "field 'llmoney' and method 'OnClick'");
    target.llmoney = Utils.castView(view, R.id.llmoney, "field 'llmoney'", LinearLayout.class);
    moneyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    target.ivmoney = Utils.findRequiredViewAsType(source, R.id.ivmoney, "field 'ivmoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivviewtype, "field 'ivviewtype' and method 'OnClick'");
    target.ivviewtype = Utils.castView(view, R.id.ivviewtype, "field 'ivviewtype'", ImageView.class);
    viewTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining views have no click handler and are found and cast in one step.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tvnodata, "field 'tvnodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSearchFragment target = this.target;
    // A second unbind call throws here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvzonghe = null;
    target.llprice = null;
    target.tvprice = null;
    target.ivprice = null;
    target.llsalenum = null;
    target.tvsalenum = null;
    target.ivsalenum = null;
    target.llmoney = null;
    target.tvmoney = null;
    target.ivmoney = null;
    target.ivviewtype = null;
    target.swiperefre = null;
    target.xrecyclerview = null;
    target.progress = null;
    target.tvnodata = null;

    // Removing the listeners releases the anonymous classes that capture the fragment, so these
    // views no longer keep it reachable.
    zongheClickable.setOnClickListener(null);
    zongheClickable = null;
    priceClickable.setOnClickListener(null);
    priceClickable = null;
    salenumClickable.setOnClickListener(null);
    salenumClickable = null;
    moneyClickable.setOnClickListener(null);
    moneyClickable = null;
    viewTypeClickable.setOnClickListener(null);
    viewTypeClickable = null;
  }
}
