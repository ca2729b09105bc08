/*
 * Looks up the ten views of TaoBaoShareActivity and stores them in its fields. Taps on the copy,
 * friend and moments rows go to target.OnClick with the tapped view, so OnClick can tell the rows
 * apart. The clickable rows are also kept in fields of their own, so unbind can remove their
 * listeners after the activity's fields are cleared.
 */
package com.bratelix.app.taobao_module.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

/**
 * Binds the views of TaoBaoShareActivity and sends the clicks of the copy, friend and moments rows
 * to target.OnClick.
 */
public class TaoBaoShareActivity_ViewBinding implements Unbinder {
  private TaoBaoShareActivity target;

  /**
   * These rows are held here rather than read back from target, because unbind nulls target's
   * fields before it detaches the listeners.
   */
  private View viewLlcircleClick;

  private View viewLlfriendClick;

  private View viewLlcopyClick;

  @UiThread
  public TaoBaoShareActivity_ViewBinding(TaoBaoShareActivity target) {
    // Uses the activity's decor view as the root to search, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoShareActivity_ViewBinding(final TaoBaoShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvgoodname = Utils.findRequiredViewAsType(source, R.id.tvgoodname, "field 'tvgoodname'", TextView.class);
    // Each row is fetched once as a plain View for the listener and cast separately for the field.
    // Either step throws if the id is missing or the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llcopy, "field 'llcopy' and method 'OnClick'");
    target.llcopy = Utils.castView(view, R.id.llcopy, "field 'llcopy'", LinearLayout.class);
    viewLlcopyClick = view;
    // DebouncingOnClickListener filters out rapid repeat taps, and only then does doClick forward
    // the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llfriend, "field 'llfriend' and method 'OnClick'");
    target.llfriend = Utils.castView(view, R.id.llfriend, "field 'llfriend'", LinearLayout.class);
    viewLlfriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcircle, "field 'llcircle' and method 'OnClick'");
    target.llcircle = Utils.castView(view, R.id.llcircle, "field 'llcircle'", LinearLayout.class);
    viewLlcircleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The three buttons are only bound here; this class wires no clicks for them.
    target.btn_wenAn = Utils.findRequiredViewAsType(source, R.id.btn_wenAn, "field 'btn_wenAn'", Button.class);
    target.btn_selectAll = Utils.findRequiredViewAsType(source, R.id.btn_selectAll, "field 'btn_selectAll'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tv_estimatedCommission = Utils.findRequiredViewAsType(source, R.id.tv_estimatedCommission, "field 'tv_estimatedCommission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvgoodname = null;
    target.llcopy = null;
    target.llfriend = null;
    target.llcircle = null;
    target.tv_choice = null;
    target.recyclerview = null;
    target.btn_wenAn = null;
    target.btn_selectAll = null;
    target.btn_save = null;
    target.tv_estimatedCommission = null;

    // The anonymous listeners capture target, so removing them drops their reference to the
    // activity.
    viewLlcircleClick.setOnClickListener(null);
    viewLlcircleClick = null;
    viewLlfriendClick.setOnClickListener(null);
    viewLlfriendClick = null;
    viewLlcopyClick.setOnClickListener(null);
    viewLlcopyClick = null;
  }
}
