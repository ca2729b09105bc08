/*
 * Binds the views of the TabBaoGoodDetailActivity layout to that activity's fields, and sends
 * clicks on twelve of them to its OnClick method; unbind undoes all of it. The constructor looks
 * up each id under one root view and casts it to the field's type. Each clickable view is also
 * kept in a private field here, so that unbind can remove its listener later. Build this only
 * after the activity's content view exists. Call unbind once: a second call throws.
 */
package com.bratelix.app.taobao_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.youth.banner.Banner;

public class TabBaoGoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private TabBaoGoodDetailActivity target;

  /**
   * These view fields hold only the clickable views. They exist so that unbind can reach each view
   * and remove the listener that captures the target.
   */
  private View view7f0a0672;

  private View view7f0a022f;

  private View view7f0a0269;

  private View view7f0a023e;

  private View view7f0a0671;

  private View view7f0a0689;

  private View view7f0a02b9;

  private View view7f0a02c8;

  private View view7f0a02cf;

  private View view7f0a02b0;

  private View view7f0a03a0;

  private View view7f0a03dd;

  @UiThread
  public TabBaoGoodDetailActivity_ViewBinding(TabBaoGoodDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabBaoGoodDetailActivity_ViewBinding(final TabBaoGoodDetailActivity target,
      View source) {
    // The target is stored before any lookup, so unbind can run even on a binding whose lookups
    // all succeeded.
    this.target = target;

    // One local is reused for every clickable view. It carries each view from lookup through the
    // cast, the stash into a field, and the listener attach.
    View view;
    // A required lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text only serves to name the field in that error.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerviewLike = Utils.findRequiredViewAsType(source, R.id.recyclerviewLike, "field 'recyclerviewLike'", RecyclerView.class);
    target.llgooddetail = Utils.findRequiredViewAsType(source, R.id.llgooddetail, "field 'llgooddetail'", LinearLayout.class);
    // Lookup and cast are split here because the same view object is also stored and given a
    // listener. The description names both the field and the method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tvlookdetail, "field 'tvlookdetail' and method 'OnClick'");
    target.tvlookdetail = Utils.castView(view, R.id.tvlookdetail, "field 'tvlookdetail'", TextView.class);
    view7f0a0672 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset from the
    // previous debounced click has run on the main thread. Quick double taps across these views
    // therefore reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every handler passes the clicked view itself, so OnClick must tell the twelve sources
        // apart by the view's id.
        target.OnClick(clicked);
      }
    });
    target.recyclerviewdetail = Utils.findRequiredViewAsType(source, R.id.recyclerviewdetail, "field 'recyclerviewdetail'", RecyclerView.class);
    target.reTitleChange = Utils.findRequiredViewAsType(source, R.id.reTitleChange, "field 'reTitleChange'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    target.reSonParent = Utils.findRequiredViewAsType(source, R.id.reSonParent, "field 'reSonParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivback, "field 'ivBack'", ImageView.class);
    view7f0a022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yuanxing_back, "field 'iv_yuanxing_back' and method 'OnClick'");
    target.iv_yuanxing_back = Utils.castView(view, R.id.iv_yuanxing_back, "field 'iv_yuanxing_back'", ImageView.class);
    view7f0a0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvbasetitle = Utils.findRequiredViewAsType(source, R.id.tvbasetitle, "field 'tvbasetitle'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivToTop, "field 'ivToTop' and method 'OnClick'");
    target.ivToTop = Utils.castView(view, R.id.ivToTop, "field 'ivToTop'", ImageView.class);
    view7f0a023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvcouponprice = Utils.findRequiredViewAsType(source, R.id.tvcouponprice, "field 'tvcouponprice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.shopPf1Text = Utils.findRequiredViewAsType(source, R.id.shop_pf1_text, "field 'shopPf1Text'", TextView.class);
    target.shopPf2Text = Utils.findRequiredViewAsType(source, R.id.shop_pf2_text, "field 'shopPf2Text'", TextView.class);
    target.shopPf3Text = Utils.findRequiredViewAsType(source, R.id.shop_pf3_text, "field 'shopPf3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvlingqu, "field 'tvlingqu' and method 'OnClick'");
    target.tvlingqu = Utils.castView(view, R.id.tvlingqu, "field 'tvlingqu'", TextView.class);
    view7f0a0671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvtujianyu, "field 'tvtujianyu' and method 'OnClick'");
    target.tvtujianyu = Utils.castView(view, R.id.tvtujianyu, "field 'tvtujianyu'", TextView.class);
    view7f0a0689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'OnClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvshare = Utils.findRequiredViewAsType(source, R.id.tvshare, "field 'tvshare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llbuy, "field 'llbuy' and method 'OnClick'");
    target.llbuy = Utils.castView(view, R.id.llbuy, "field 'llbuy'", LinearLayout.class);
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvbuy = Utils.findRequiredViewAsType(source, R.id.tvbuy, "field 'tvbuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llhome, "field 'llhome' and method 'OnClick'");
    target.llhome = Utils.castView(view, R.id.llhome, "field 'llhome'", LinearLayout.class);
    view7f0a02cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'OnClick'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ivlike = Utils.findRequiredViewAsType(source, R.id.ivlike, "field 'ivlike'", ImageView.class);
    // The layout must use RoundedImageView under this id, or the typed lookup throws.
    target.shopiv = Utils.findRequiredViewAsType(source, R.id.shopiv, "field 'shopiv'", RoundedImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.llcommentparent = Utils.findRequiredViewAsType(source, R.id.llcommentparent, "field 'llcommentparent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recommentall, "field 'recommentall' and method 'OnClick'");
    target.recommentall = Utils.castView(view, R.id.recommentall, "field 'recommentall'", RelativeLayout.class);
    view7f0a03a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentname = Utils.findRequiredViewAsType(source, R.id.commentname, "field 'commentname'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.commentTime, "field 'commentTime'", TextView.class);
    target.commentcontent = Utils.findRequiredViewAsType(source, R.id.commentcontent, "field 'commentcontent'", TextView.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerviewComment, "field 'recyclerviewComment'", RecyclerView.class);
    target.tvzuigaofan = Utils.findRequiredViewAsType(source, R.id.tvzuigaofan, "field 'tvzuigaofan'", TextView.class);
    target.tvxiadanfan = Utils.findRequiredViewAsType(source, R.id.tvxiadanfan, "field 'tvxiadanfan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reupgrade, "field 'reupgrade' and method 'OnClick'");
    target.reupgrade = Utils.castView(view, R.id.reupgrade, "field 'reupgrade'", RelativeLayout.class);
    view7f0a03dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. The rest of the method can then
    // still null the activity's fields.
    TabBaoGoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated or overlapping unbind hits the guard above instead of nulling
    // twice.
    this.target = null;

    // After this, every bound field on the activity is null, so any code that touches these views
    // after unbind will throw.
    target.swiperefre = null;
    target.banner = null;
    target.recyclerviewLike = null;
    target.llgooddetail = null;
    target.tvlookdetail = null;
    target.recyclerviewdetail = null;
    target.reTitleChange = null;
    target.viewHeight = null;
    target.reSonParent = null;
    target.ivBack = null;
    target.iv_yuanxing_back = null;
    target.tvbasetitle = null;
    target.nestedscrollview = null;
    target.ivToTop = null;
    target.tvSalePrice = null;
    target.tvOldPrice = null;
    target.tvsalenum = null;
    target.tvTitle = null;
    target.tvcouponprice = null;
    target.tvTime = null;
    target.shopPf1Text = null;
    target.shopPf2Text = null;
    target.shopPf3Text = null;
    target.tvlingqu = null;
    target.tvtujianyu = null;
    target.llShare = null;
    target.tvshare = null;
    target.llbuy = null;
    target.tvbuy = null;
    target.llhome = null;
    target.llCollect = null;
    target.ivlike = null;
    target.shopiv = null;
    target.shopname = null;
    target.llcommentparent = null;
    target.recommentall = null;
    target.commentNum = null;
    target.commentIv = null;
    target.commentname = null;
    target.commentTime = null;
    target.commentcontent = null;
    target.recyclerviewComment = null;
    target.tvzuigaofan = null;
    target.tvxiadanfan = null;
    target.reupgrade = null;

    // Each anonymous listener holds a reference to the target. Removing them breaks the link from
    // the views back to the activity, and nulling the stash releases the views from this object.
    view7f0a0672.setOnClickListener(null);
    view7f0a0672 = null;
    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
    view7f0a0269.setOnClickListener(null);
    view7f0a0269 = null;
    view7f0a023e.setOnClickListener(null);
    view7f0a023e = null;
    view7f0a0671.setOnClickListener(null);
    view7f0a0671 = null;
    view7f0a0689.setOnClickListener(null);
    view7f0a0689 = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
    view7f0a03dd.setOnClickListener(null);
    view7f0a03dd = null;
  }
}
