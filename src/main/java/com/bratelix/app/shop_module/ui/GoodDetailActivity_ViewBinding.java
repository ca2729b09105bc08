/*
 * Connects GoodDetailActivity's view fields to the views found by resource id under a root view,
 * and sends clicks on five of them to the activity's single OnClick method. The constructor looks
 * up each required view, casts it to the field's declared type and stores it on the target. The
 * five clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the activity's fields are nulled. Bindings can be cleared once only: unbind
 * drops the target reference first, so a second call throws IllegalStateException. Construction
 * and unbinding are meant to run on the UI thread.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;
import com.youth.banner.Banner;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private GoodDetailActivity target;

  /**
   * This and the four fields below hold the clickable views independently of the activity, because
   * unbind nulls the activity's fields before it removes the listeners.
   */
  private View viewTvlingqu;

  private View viewLlShare;

  private View viewLlbuy;

  private View viewLlhome;

  private View viewLlCollect;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the whole window can be
    // found; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw, and the quoted description names
    // the field in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerviewRecommend, "field 'recyclerviewRecommend'", RecyclerView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerPhoto, "field 'recyclerPhoto'", RecyclerView.class);
    target.recyclerLook = Utils.findRequiredViewAsType(source, R.id.recyclerLook, "field 'recyclerLook'", RecyclerView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvgoodname = Utils.findRequiredViewAsType(source, R.id.tvgoodname, "field 'tvgoodname'", TextView.class);
    target.tvcommentnum = Utils.findRequiredViewAsType(source, R.id.tvcommentnum, "field 'tvcommentnum'", TextView.class);
    target.tvjingdongprice = Utils.findRequiredViewAsType(source, R.id.tvjingdongprice, "field 'tvjingdongprice'", TextView.class);
    target.tvcouponprice = Utils.findRequiredViewAsType(source, R.id.tvcouponprice, "field 'tvcouponprice'", TextView.class);
    target.tvcoupontime = Utils.findRequiredViewAsType(source, R.id.tvcoupontime, "field 'tvcoupontime'", TextView.class);
    // A clickable view is looked up once and reused for both the field cast and the listener,
    // which is why the description names the field and the method together.
    view = Utils.findRequiredView(source, R.id.tvlingqu, "field 'tvlingqu' and method 'OnClick'");
    target.tvlingqu = Utils.castView(view, R.id.tvlingqu, "field 'tvlingqu'", TextView.class);
    viewTvlingqu = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled on the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five views share this one handler, so the activity has to tell them apart by the
        // clicked view's id.
        target.OnClick(clicked);
      }
    });
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'OnClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvshare = Utils.findRequiredViewAsType(source, R.id.tvshare, "field 'tvshare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llbuy, "field 'llbuy' and method 'OnClick'");
    target.llbuy = Utils.castView(view, R.id.llbuy, "field 'llbuy'", LinearLayout.class);
    viewLlbuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvbuy = Utils.findRequiredViewAsType(source, R.id.tvbuy, "field 'tvbuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llhome, "field 'llhome' and method 'OnClick'");
    target.llhome = Utils.castView(view, R.id.llhome, "field 'llhome'", LinearLayout.class);
    viewLlhome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'OnClick'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ivlike = Utils.findRequiredViewAsType(source, R.id.ivlike, "field 'ivlike'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.relat_coupon = Utils.findRequiredViewAsType(source, R.id.relat_coupon, "field 'relat_coupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Reading and clearing the field before any other work makes a repeated unbind fail at once
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerviewRecommend = null;
    target.recyclerPhoto = null;
    target.recyclerLook = null;
    target.tvprice = null;
    target.tvgoodname = null;
    target.tvcommentnum = null;
    target.tvjingdongprice = null;
    target.tvcouponprice = null;
    target.tvcoupontime = null;
    target.tvlingqu = null;
    target.swiperefre = null;
    target.llShare = null;
    target.tvshare = null;
    target.llbuy = null;
    target.tvbuy = null;
    target.llhome = null;
    target.llCollect = null;
    target.ivlike = null;
    target.shopname = null;
    target.relat_coupon = null;

    // Removing each listener also drops the anonymous class that captured the activity, so the
    // views no longer keep it reachable.
    viewTvlingqu.setOnClickListener(null);
    viewTvlingqu = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlbuy.setOnClickListener(null);
    viewLlbuy = null;
    viewLlhome.setOnClickListener(null);
    viewLlhome = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
  }
}
