/*
 * Wires views from an inflated layout into fields of a TBSearchFragment and sends clicks on three
 * of them to its OnClick method. The constructor looks up each id in the source view, casts it and
 * assigns it to the target. The three clickable views are also kept here so unbind can detach
 * their listeners. unbind then nulls every assigned field and listener, and it may run only once
 * per binding.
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

public class TBSearchFragment_ViewBinding implements Unbinder {
  private TBSearchFragment target;

  /**
   * Kept only so unbind can remove the click listener, because unbind nulls the target's own field
   * before it reaches the listeners.
   */
  private View zongheClickable;

  private View priceClickable;

  private View salenumClickable;

  @UiThread
  public TBSearchFragment_ViewBinding(final TBSearchFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws an exception whose message
    // includes this description, so a missing view fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tvzonghe, "field 'tvzonghe' and method 'OnClick'");
    target.tvzonghe = Utils.castView(view, R.id.tvzonghe, "field 'tvzonghe'", TextView.class);
    zongheClickable = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after one it has just
    // handled, then calls doClick.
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
    // Views without a click handler are found and cast in a single call.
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
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tvnodata, "field 'tvnodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBSearchFragment target = this.target;
    // Clearing target before the fields are reset makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvzonghe = null;
    target.llprice = null;
    target.tvprice = null;
    target.ivprice = null;
    target.llsalenum = null;
    target.tvsalenum = null;
    target.ivsalenum = null;
    target.swiperefre = null;
    target.xrecyclerview = null;
    target.progress = null;
    target.tvnodata = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer reference it.
    zongheClickable.setOnClickListener(null);
    zongheClickable = null;
    priceClickable.setOnClickListener(null);
    priceClickable = null;
    salenumClickable.setOnClickListener(null);
    salenumClickable = null;
  }
}
