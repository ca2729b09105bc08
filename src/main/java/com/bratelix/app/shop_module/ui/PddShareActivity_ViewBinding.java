/*
 * Finds PddShareActivity's views by id in a source view and assigns them to the activity's fields.
 * The copy, circle and friend views also get click listeners that call the activity's OnClick with
 * the tapped view, so one method tells the three apart by view. unbind clears all ten fields and
 * the three listeners, and may be called only once.
 */
package com.bratelix.app.shop_module.ui;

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
 * Connects the share screen's views to PddShareActivity fields and sends clicks on llcopy,
 * llcircle and llfriend to target.OnClick.
 */
public class PddShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private PddShareActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View viewLlcopy;

  private View viewLlcircle;

  private View viewLlfriend;

  @UiThread
  public PddShareActivity_ViewBinding(PddShareActivity target) {
    // Searches the window's decor view, so this constructor needs the activity's layout to be set
    // already. A missing id throws, with the quoted field text in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddShareActivity_ViewBinding(final PddShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llcopy, "field 'llcopy' and method 'OnClick'");
    target.llcopy = Utils.castView(view, R.id.llcopy, "field 'llcopy'", LinearLayout.class);
    viewLlcopy = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread has finished
    // handling the previous one, so quick repeated taps don't call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcircle, "field 'llcircle' and method 'OnClick'");
    target.llcircle = Utils.castView(view, R.id.llcircle, "field 'llcircle'", LinearLayout.class);
    viewLlcircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llfriend, "field 'llfriend' and method 'OnClick'");
    target.llfriend = Utils.castView(view, R.id.llfriend, "field 'llfriend'", LinearLayout.class);
    viewLlfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining views are only looked up and type-checked; they get no listeners here.
    target.btn_selectAll = Utils.findRequiredViewAsType(source, R.id.btn_selectAll, "field 'btn_selectAll'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tvgoodname = Utils.findRequiredViewAsType(source, R.id.tvgoodname, "field 'tvgoodname'", TextView.class);
    target.btn_wenAn = Utils.findRequiredViewAsType(source, R.id.btn_wenAn, "field 'btn_wenAn'", Button.class);
    target.tv_estimatedCommission = Utils.findRequiredViewAsType(source, R.id.tv_estimatedCommission, "field 'tv_estimatedCommission'", TextView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so a second unbind stops at the check above.
    this.target = null;

    target.llcopy = null;
    target.llcircle = null;
    target.llfriend = null;
    target.btn_selectAll = null;
    target.btn_save = null;
    target.tvgoodname = null;
    target.btn_wenAn = null;
    target.tv_estimatedCommission = null;
    target.tv_choice = null;
    target.recyclerview = null;

    // The listeners reference the activity, so removing them means the views no longer hold it
    // after unbind.
    viewLlcopy.setOnClickListener(null);
    viewLlcopy = null;
    viewLlcircle.setOnClickListener(null);
    viewLlcircle = null;
    viewLlfriend.setOnClickListener(null);
    viewLlfriend = null;
  }
}
