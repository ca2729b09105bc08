/*
 * Connects PDDSearchFragment's view fields to views under a given root and later releases them.
 * The constructor looks up each view by id, checks its type and stores it in the fragment. The
 * five clickable views (tvzonghe, llprice, llsalenum, llmoney and ivviewtype) also get a listener
 * that forwards to the fragment's OnClick, and they are kept in the view7f… fields. unbind sets
 * every fragment field to null, removes those five listeners and drops the held views. It works
 * once, and a second call throws.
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

public class PDDSearchFragment_ViewBinding implements Unbinder {
  private PDDSearchFragment target;

  /**
   * Each of these holds one clickable view, so unbind can remove the listener it was given.
   */
  private View view7f0a068c;

  private View view7f0a02d7;

  private View view7f0a02d9;

  private View view7f0a02d3;

  private View view7f0a027b;

  @UiThread
  public PDDSearchFragment_ViewBinding(final PDDSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type, so the
    // layout must keep both the id and the view type.
    view = Utils.findRequiredView(source, R.id.tvzonghe, "field 'tvzonghe' and method 'OnClick'");
    target.tvzonghe = Utils.castView(view, R.id.tvzonghe, "field 'tvzonghe'", TextView.class);
    view7f0a068c = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeat clicks
    // before calling the fragment's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llprice, "field 'llprice' and method 'OnClick'");
    target.llprice = Utils.castView(view, R.id.llprice, "field 'llprice'", LinearLayout.class);
    view7f0a02d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in one step.
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivprice = Utils.findRequiredViewAsType(source, R.id.ivprice, "field 'ivprice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llsalenum, "field 'llsalenum' and method 'OnClick'");
    target.llsalenum = Utils.castView(view, R.id.llsalenum, "field 'llsalenum'", LinearLayout.class);
    view7f0a02d9 = view;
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
    view7f0a02d3 = view;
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
    view7f0a027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // progress and tvnodata are only fields here; the fragment changes their visibility.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tvnodata, "field 'tvnodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDSearchFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds these views after unbind.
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

    // Listeners are removed before the references are dropped, because each listener captured
    // target and would otherwise still call the fragment's OnClick.
    view7f0a068c.setOnClickListener(null);
    view7f0a068c = null;
    view7f0a02d7.setOnClickListener(null);
    view7f0a02d7 = null;
    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
    view7f0a02d3.setOnClickListener(null);
    view7f0a02d3 = null;
    view7f0a027b.setOnClickListener(null);
    view7f0a027b = null;
  }
}
