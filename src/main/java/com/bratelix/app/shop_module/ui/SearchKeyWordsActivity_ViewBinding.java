/*
 * Wires SearchKeyWordsActivity's annotated fields to views in its layout, and routes clicks on the
 * clear-text and clear-history icons to its OnClick method; unbind undoes both. Views are looked
 * up by id within the given source view. Each view that has a listener is kept in a private field
 * so that its listener can be detached later.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.view.FlowLayout;
import com.bratelix.app.view.FlowLayoutSecond;

public class SearchKeyWordsActivity_ViewBinding implements Unbinder {
  private SearchKeyWordsActivity target;

  /**
   * Keeps the two clickable views so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewd77;

  private View viewd76;

  @UiThread
  public SearchKeyWordsActivity_ViewBinding(SearchKeyWordsActivity target) {
    // With no source given, lookups search the whole window through its decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchKeyWordsActivity_ViewBinding(final SearchKeyWordsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.edsearch = Utils.findRequiredViewAsType(source, R.id.edsearch, "field 'edsearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivcancelinpout, "field 'ivcancelinpout' and method 'OnClick'");
    target.ivcancelinpout = Utils.castView(view, R.id.ivcancelinpout, "field 'ivcancelinpout'", ImageView.class);
    viewd77 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks, then
    // call target.OnClick with the clicked view so its switch on id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recyclerHot, "field 'recyclerHot'", FlowLayoutSecond.class);
    view = Utils.findRequiredView(source, R.id.ivcleanhistory, "field 'ivcleanhistory' and method 'OnClick'");
    target.ivcleanhistory = Utils.castView(view, R.id.ivcleanhistory, "field 'ivcleanhistory'", ImageView.class);
    viewd76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerHistory'", FlowLayout.class);
    target.rehistory = Utils.findRequiredViewAsType(source, R.id.rehistory, "field 'rehistory'", RelativeLayout.class);
    target.recyclerGuide = Utils.findRequiredViewAsType(source, R.id.recyclerGuide, "field 'recyclerGuide'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.parentRelative = Utils.findRequiredViewAsType(source, R.id.parentRelative, "field 'parentRelative'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyWordsActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edsearch = null;
    target.ivcancelinpout = null;
    target.recyclerHot = null;
    target.ivcleanhistory = null;
    target.recyclerHistory = null;
    target.rehistory = null;
    target.recyclerGuide = null;
    target.tablayout = null;
    target.parentRelative = null;

    // Listeners are detached through the saved views, since the target's fields are already null
    // by this point.
    viewd77.setOnClickListener(null);
    viewd77 = null;
    viewd76.setOnClickListener(null);
    viewd76 = null;
  }
}
