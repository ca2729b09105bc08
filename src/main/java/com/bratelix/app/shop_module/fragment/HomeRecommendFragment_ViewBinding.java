/*
 * Binds the views of a HomeRecommendFragment layout to the fragment's fields and sends clicks on
 * eight of them to the fragment's single OnClick method, then undoes all of it in unbind. The
 * constructor looks up each view by id in the supplied root view and casts it to the field's type.
 * Each clickable view is also kept in a private field of this class, so its listener can still be
 * removed after the fragment's own fields are cleared. unbind may be called once after
 * construction; a second call throws.
 */
package com.bratelix.app.shop_module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.shop_module.custom_view.VpSwipeRefreshLayout;
import com.bratelix.app.view.GradientColorTextView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private HomeRecommendFragment target;

  /**
   * Each of these eight fields holds the same View object as the matching fragment field, so
   * unbind can detach its click listener after the fragment fields have been set to null.
   */
  private View ivclickmoreClickView;

  private View lltuijianClickView;

  private View lljdzyClickView;

  private View llhqspClickView;

  private View iv6ClickView;

  private View iv9ClickView;

  private View ivczbkClickView;

  private View ivjxmciconClickView;

  /**
   * Must run on the UI thread, and source must contain every id used below. Utils reports a
   * missing id, or a view of the wrong type, with an IllegalStateException that quotes the
   * description string, such as "field 'tablayout'".
   */
  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast for the
    // field and given the listener.
    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.magicIndicatorIcon = Utils.findRequiredViewAsType(source, R.id.magicIndicatorIcon, "field 'magicIndicatorIcon'", MagicIndicator.class);
    target.viewpagerIcon = Utils.findRequiredViewAsType(source, R.id.viewpagerIcon, "field 'viewpagerIcon'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvlabel = Utils.findRequiredViewAsType(source, R.id.tvlabel, "field 'tvlabel'", TextView.class);
    target.bannerJX = Utils.findRequiredViewAsType(source, R.id.bannerJX, "field 'bannerJX'", Banner.class);
    target.rejX = Utils.findRequiredViewAsType(source, R.id.rejX, "field 'rejX'", RelativeLayout.class);
    target.gtone = Utils.findRequiredViewAsType(source, R.id.gtone, "field 'gtone'", GradientColorTextView.class);
    target.gttwo = Utils.findRequiredViewAsType(source, R.id.gttwo, "field 'gttwo'", GradientColorTextView.class);
    target.gtthree = Utils.findRequiredViewAsType(source, R.id.gtthree, "field 'gtthree'", GradientColorTextView.class);
    target.gtfour = Utils.findRequiredViewAsType(source, R.id.gtfour, "field 'gtfour'", GradientColorTextView.class);
    target.hotRecyclerview = Utils.findRequiredViewAsType(source, R.id.hotRecyclerview, "field 'hotRecyclerview'", RecyclerView.class);
    // The lookup and the cast are split so that the uncast View can be both stored in
    // ivclickmoreClickView and given the listener; the description also names OnClick so a failure
    // points at the handler.
    view = Utils.findRequiredView(source, R.id.ivclickmore, "field 'ivclickmore' and method 'OnClick'");
    target.ivclickmore = Utils.castView(view, R.id.ivclickmore, "field 'ivclickmore'", ImageView.class);
    ivclickmoreClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed its
    // posted re-enable, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same OnClick with the clicked view, so OnClick has to tell
        // them apart by the view's id.
        target.OnClick(v);
      }
    });
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", VpSwipeRefreshLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tvrecommendNum = Utils.findRequiredViewAsType(source, R.id.tvrecommendNum, "field 'tvrecommendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltuijian, "field 'lltuijian' and method 'OnClick'");
    target.lltuijian = Utils.castView(view, R.id.lltuijian, "field 'lltuijian'", LinearLayout.class);
    lltuijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lljdzy, "field 'lljdzy' and method 'OnClick'");
    target.lljdzy = Utils.castView(view, R.id.lljdzy, "field 'lljdzy'", LinearLayout.class);
    lljdzyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llhqsp, "field 'llhqsp' and method 'OnClick'");
    target.llhqsp = Utils.castView(view, R.id.llhqsp, "field 'llhqsp'", LinearLayout.class);
    llhqspClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'OnClick'");
    target.iv6 = Utils.castView(view, R.id.iv6, "field 'iv6'", ImageView.class);
    iv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv9, "field 'iv9' and method 'OnClick'");
    target.iv9 = Utils.castView(view, R.id.iv9, "field 'iv9'", ImageView.class);
    iv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivczbk, "field 'ivczbk' and method 'OnClick'");
    target.ivczbk = Utils.castView(view, R.id.ivczbk, "field 'ivczbk'", ImageView.class);
    ivczbkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivjxmcicon, "field 'ivjxmcicon' and method 'OnClick'");
    target.ivjxmcicon = Utils.castView(view, R.id.ivjxmcicon, "field 'ivjxmcicon'", ImageView.class);
    ivjxmciconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Releases every view reference and click listener taken by the constructor; subclasses that
   * override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // A second call finds target already null and fails here instead of calling methods on null
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a later unbind fails at the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view hierarchy without
    // holding on to it.
    target.tablayout = null;
    target.viewpager = null;
    target.banner = null;
    target.magicIndicatorIcon = null;
    target.viewpagerIcon = null;
    target.viewFlipper = null;
    target.tvlabel = null;
    target.bannerJX = null;
    target.rejX = null;
    target.gtone = null;
    target.gttwo = null;
    target.gtthree = null;
    target.gtfour = null;
    target.hotRecyclerview = null;
    target.ivclickmore = null;
    target.swiperefre = null;
    target.appbarlayout = null;
    target.tvrecommendNum = null;
    target.lltuijian = null;
    target.lljdzy = null;
    target.llhqsp = null;
    target.iv6 = null;
    target.iv9 = null;
    target.ivczbk = null;
    target.ivjxmcicon = null;

    // Listeners are removed through this class's copies because the fragment fields were nulled
    // just above.
    ivclickmoreClickView.setOnClickListener(null);
    ivclickmoreClickView = null;
    lltuijianClickView.setOnClickListener(null);
    lltuijianClickView = null;
    lljdzyClickView.setOnClickListener(null);
    lljdzyClickView = null;
    llhqspClickView.setOnClickListener(null);
    llhqspClickView = null;
    iv6ClickView.setOnClickListener(null);
    iv6ClickView = null;
    iv9ClickView.setOnClickListener(null);
    iv9ClickView = null;
    ivczbkClickView.setOnClickListener(null);
    ivczbkClickView = null;
    ivjxmciconClickView.setOnClickListener(null);
    ivjxmciconClickView = null;
  }
}
