/*
 * Binds MaoAndGuoJiActivity's refresh layout, header image and grid by resource id, and sets them
 * back to null on unbind. With only the activity given, it searches the decor view. A missing
 * view, or one of the wrong type, makes the constructor throw, naming the field in the message.
 */
package com.bratelix.app.taobao_module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bratelix.app.R;

public class MaoAndGuoJiActivity_ViewBinding implements Unbinder {
  private MaoAndGuoJiActivity target;

  @UiThread
  public MaoAndGuoJiActivity_ViewBinding(MaoAndGuoJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaoAndGuoJiActivity_ViewBinding(MaoAndGuoJiActivity target, View source) {
    this.target = target;

    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SmartRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaoAndGuoJiActivity target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.iv = null;
    target.recyclerview = null;
  }
}
