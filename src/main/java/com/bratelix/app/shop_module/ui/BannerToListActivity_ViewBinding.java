/*
 * Looks up each view of BannerToListActivity by id, casts it to its field's type and assigns it.
 * Five views also get a DebouncingOnClickListener that forwards the click to target.OnClick.
 * unbind reverses all of this by setting every field to null and removing the five listeners; a
 * second call throws.
 */
package com.bratelix.app.shop_module.ui;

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

public class BannerToListActivity_ViewBinding implements Unbinder {
  private BannerToListActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View tvzongheView;
  private View llpriceView;
  private View llsalenumView;
  private View llmoneyView;
  private View ivviewtypeView;

  @UiThread
  public BannerToListActivity_ViewBinding(BannerToListActivity target) {
    // With no root given, the activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerToListActivity_ViewBinding(final BannerToListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tvzonghe, "field 'tvzonghe' and method 'OnClick'");
    target.tvzonghe = Utils.castView(view, R.id.tvzonghe, "field 'tvzonghe'", TextView.class);
    tvzongheView = view;
    // ButterKnife's debouncing listener filters quick repeated clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llprice, "field 'llprice' and method 'OnClick'");
    target.llprice = Utils.castView(view, R.id.llprice, "field 'llprice'", LinearLayout.class);
    llpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivprice = Utils.findRequiredViewAsType(source, R.id.ivprice, "field 'ivprice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llsalenum, "field 'llsalenum' and method 'OnClick'");
    target.llsalenum = Utils.castView(view, R.id.llsalenum, "field 'llsalenum'", LinearLayout.class);
    llsalenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.ivsalenum = Utils.findRequiredViewAsType(source, R.id.ivsalenum, "field 'ivsalenum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llmoney, "field 'llmoney' and method 'OnClick'");
    target.llmoney = Utils.castView(view, R.id.llmoney, "field 'llmoney'", LinearLayout.class);
    llmoneyView = view;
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
    ivviewtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerToListActivity target = this.target;
    // A second unbind is caught here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so that a repeat call fails at the check above.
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

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // on to it.
    tvzongheView.setOnClickListener(null);
    tvzongheView = null;
    llpriceView.setOnClickListener(null);
    llpriceView = null;
    llsalenumView.setOnClickListener(null);
    llsalenumView = null;
    llmoneyView.setOnClickListener(null);
    llmoneyView = null;
    ivviewtypeView.setOnClickListener(null);
    ivviewtypeView = null;
  }
}
