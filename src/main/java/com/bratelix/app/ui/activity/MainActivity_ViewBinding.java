/*
 * ButterKnife view binding for MainActivity. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up each required view by id, casts it, and assigns it to
 * the matching activity field, naming the field in the error if it is missing or has the wrong
 * type. unbind clears those fields and the stored target, so a second call throws.
 */
package com.bratelix.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bratelix.app.R;

/**
 * MainActivity 的视图绑定
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", BottomNavigationView.class);
    target.mainShakeAd = Utils.findRequiredViewAsType(source, R.id.main_shake_ad, "field 'mainShakeAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.nav_view = null;
    target.mainShakeAd = null;
  }
}
