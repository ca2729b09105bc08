/*
 * Connects PddDetailActivity's annotated fields and click handler to its layout;
 * ButterKnife.bind(this) in setData creates it. The constructor looks up each view under the
 * source view, casting it to the field's type, and stores it on the target. The four clickable
 * views also get a debounced listener that forwards to target.OnClick. unbind reverses this by
 * nulling the target's fields and removing the listeners, and it must run at most once.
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

public class PddDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PddDetailActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove the listeners it installed.
   */
  private View view7f0a0671;

  private View view7f0a02cf;

  private View view7f0a02b9;

  private View view7f0a02c8;

  @UiThread
  public PddDetailActivity_ViewBinding(PddDetailActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddDetailActivity_ViewBinding(final PddDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change surfaces at bind time.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvgoodname = Utils.findRequiredViewAsType(source, R.id.tvgoodname, "field 'tvgoodname'", TextView.class);
    target.tvcommentnum = Utils.findRequiredViewAsType(source, R.id.tvcommentnum, "field 'tvcommentnum'", TextView.class);
    target.tvcouponprice = Utils.findRequiredViewAsType(source, R.id.tvcouponprice, "field 'tvcouponprice'", TextView.class);
    target.tvcoupontime = Utils.findRequiredViewAsType(source, R.id.tvcoupontime, "field 'tvcoupontime'", TextView.class);
    // Looked up as a plain View first so the same instance can be stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvlingqu, "field 'tvlingqu' and method 'OnClick'");
    target.tvlingqu = Utils.castView(view, R.id.tvlingqu, "field 'tvlingqu'", TextView.class);
    view7f0a0671 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the view to OnClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerPhoto, "field 'recyclerPhoto'", RecyclerView.class);
    target.llcollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llcollect'", LinearLayout.class);
    target.ivcollect = Utils.findRequiredViewAsType(source, R.id.ivcollect, "field 'ivcollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llhome, "field 'llhome' and method 'OnClick'");
    target.llhome = Utils.castView(view, R.id.llhome, "field 'llhome'", LinearLayout.class);
    view7f0a02cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'OnClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvshare = Utils.findRequiredViewAsType(source, R.id.tvshare, "field 'tvshare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llbuy, "field 'llbuy' and method 'OnClick'");
    target.llbuy = Utils.castView(view, R.id.llbuy, "field 'llbuy'", LinearLayout.class);
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvbuy = Utils.findRequiredViewAsType(source, R.id.tvbuy, "field 'tvbuy'", TextView.class);
    target.relativeCoupon = Utils.findRequiredViewAsType(source, R.id.relative_coupon, "field 'relativeCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.banner = null;
    target.tvprice = null;
    target.tvgoodname = null;
    target.tvcommentnum = null;
    target.tvcouponprice = null;
    target.tvcoupontime = null;
    target.tvlingqu = null;
    target.recyclerPhoto = null;
    target.llcollect = null;
    target.ivcollect = null;
    target.llhome = null;
    target.llShare = null;
    target.tvshare = null;
    target.llbuy = null;
    target.tvbuy = null;
    target.relativeCoupon = null;

    // Removing the listeners drops their references to the target.
    view7f0a0671.setOnClickListener(null);
    view7f0a0671 = null;
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
  }
}
