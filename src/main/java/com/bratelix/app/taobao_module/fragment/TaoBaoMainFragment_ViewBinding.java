/*
 * Connects TaoBaoMainFragment to its layout. The constructor fills twenty-two view fields of the
 * fragment and puts a debouncing click listener on seven views, each of which calls the fragment's
 * single OnClick with the clicked view. Those seven views are also kept here, because unbind has
 * to take their listeners off after it has nulled the fragment's fields; tvmaomore and tvguomore
 * get a listener but no field in the fragment.
 */
package com.bratelix.app.taobao_module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binds the views of TaoBaoMainFragment and sends the clicks of the round labels, the more links and
 * the zero-buy block to target.OnClick.
 */
public class TaoBaoMainFragment_ViewBinding implements Unbinder {
  private TaoBaoMainFragment target;

  /**
   * Seven references held only so unbind can remove the listeners; each is set once in the
   * constructor and nulled in unbind.
   */
  private View viewTvonetimeClick;

  private View viewTvtwotimeClick;

  private View viewTvthreetimeClick;

  private View viewTvmorehotClick;

  private View viewTvmaomoreClick;

  private View viewTvguomoreClick;

  private View viewRezeroClick;

  @UiThread
  public TaoBaoMainFragment_ViewBinding(final TaoBaoMainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View first so the same reference gets the
    // listener and, where the fragment has a field, is cast and stored.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tablayoutJ = Utils.findRequiredViewAsType(source, R.id.tablayoutJ, "field 'tablayoutJ'", TabLayout.class);
    target.viewpagerJ = Utils.findRequiredViewAsType(source, R.id.viewpagerJ, "field 'viewpagerJ'", ViewPager.class);
    target.sxrecycler = Utils.findRequiredViewAsType(source, R.id.sxrecycler, "field 'sxrecycler'", RecyclerView.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tvnum, "field 'tvnum'", TextView.class);
    target.recyclerview_head_one = Utils.findRequiredViewAsType(source, R.id.recyclerview_head_one, "field 'recyclerview_head_one'", RecyclerView.class);
    target.recyclerviewBmhw = Utils.findRequiredViewAsType(source, R.id.recyclerviewBmhw, "field 'recyclerviewBmhw'", RecyclerView.class);
    target.recyclerviewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerviewBottom, "field 'recyclerviewBottom'", RecyclerView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    // The quoted text goes into the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.tvonetime, "field 'tvonetime' and method 'OnClick'");
    target.tvonetime = Utils.castView(view, R.id.tvonetime, "field 'tvonetime'", TextView.class);
    viewTvonetimeClick = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvtwotime, "field 'tvtwotime' and method 'OnClick'");
    target.tvtwotime = Utils.castView(view, R.id.tvtwotime, "field 'tvtwotime'", TextView.class);
    viewTvtwotimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvthreetime, "field 'tvthreetime' and method 'OnClick'");
    target.tvthreetime = Utils.castView(view, R.id.tvthreetime, "field 'tvthreetime'", TextView.class);
    viewTvthreetimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The hour, minute and second labels are only found and stored; they get no listener.
    target.tvhour = Utils.findRequiredViewAsType(source, R.id.tvhour, "field 'tvhour'", TextView.class);
    target.tvminute = Utils.findRequiredViewAsType(source, R.id.tvminute, "field 'tvminute'", TextView.class);
    target.tvsecond = Utils.findRequiredViewAsType(source, R.id.tvsecond, "field 'tvsecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvmorehot, "field 'tvmorehot' and method 'OnClick'");
    target.tvmorehot = Utils.castView(view, R.id.tvmorehot, "field 'tvmorehot'", TextView.class);
    viewTvmorehotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.recyclerviewZero = Utils.findRequiredViewAsType(source, R.id.recyclerviewZero, "field 'recyclerviewZero'", RecyclerView.class);
    // rezero is a RelativeLayout, so the whole zero-buy block is the click area, not just a text
    // view.
    view = Utils.findRequiredView(source, R.id.rezero, "field 'rezero' and method 'OnClick'");
    target.rezero = Utils.castView(view, R.id.rezero, "field 'rezero'", RelativeLayout.class);
    viewRezeroClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerMao = Utils.findRequiredViewAsType(source, R.id.recyclerMao, "field 'recyclerMao'", RecyclerView.class);
    target.recyclerGuoji = Utils.findRequiredViewAsType(source, R.id.recyclerGuoji, "field 'recyclerGuoji'", RecyclerView.class);
    // tvmaomore and tvguomore are found for the click only; the description mentions the method
    // alone since no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tvmaomore, "method 'OnClick'");
    viewTvmaomoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvguomore, "method 'OnClick'");
    viewTvguomoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing this.target, so the fields can still be nulled
    // after the binding forgets the fragment.
    TaoBaoMainFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.viewFlipper = null;
    target.tablayoutJ = null;
    target.viewpagerJ = null;
    target.sxrecycler = null;
    target.tvnum = null;
    target.recyclerview_head_one = null;
    target.recyclerviewBmhw = null;
    target.recyclerviewBottom = null;
    target.framelayout = null;
    target.tvonetime = null;
    target.tvtwotime = null;
    target.tvthreetime = null;
    target.tvhour = null;
    target.tvminute = null;
    target.tvsecond = null;
    target.tvmorehot = null;
    target.swiperefre = null;
    target.recyclerviewZero = null;
    target.rezero = null;
    target.recyclerMao = null;
    target.recyclerGuoji = null;

    // Listeners are removed because each anonymous listener holds the fragment through its
    // captured target; after this the views no longer reach it.
    viewTvonetimeClick.setOnClickListener(null);
    viewTvonetimeClick = null;
    viewTvtwotimeClick.setOnClickListener(null);
    viewTvtwotimeClick = null;
    viewTvthreetimeClick.setOnClickListener(null);
    viewTvthreetimeClick = null;
    viewTvmorehotClick.setOnClickListener(null);
    viewTvmorehotClick = null;
    viewTvmaomoreClick.setOnClickListener(null);
    viewTvmaomoreClick = null;
    viewTvguomoreClick.setOnClickListener(null);
    viewTvguomoreClick = null;
    viewRezeroClick.setOnClickListener(null);
    viewRezeroClick = null;
  }
}
