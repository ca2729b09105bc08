/*
 * Connects a BottomPddAdapter.PDDListHolder to the views of one inflated item and later releases
 * them. The constructor fills each holder field with the view found under its resource ID. unbind
 * clears those fields and the stored target, and it can succeed only once per binding.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class BottomPddAdapter$PDDListHolder_ViewBinding implements Unbinder {
   private BottomPddAdapter.PDDListHolder target;

   @UiThread
   public BottomPddAdapter$PDDListHolder_ViewBinding(BottomPddAdapter.PDDListHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
      // type, so the item layout must hold all eight IDs with these exact view types.
      target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", LinearLayout.class);
      target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
      target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
      target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
      target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
      target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BottomPddAdapter.PDDListHolder target = this.target;
      // A second unbind finds the target already null and fails loudly instead of doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping the target first marks this binding as spent before the holder's view fields
         // are cleared.
         this.target = null;
         target.iv = null;
         target.tvTitle = null;
         target.commission = null;
         target.tvcoupon = null;
         target.tvsalenum = null;
         target.tvprice = null;
         target.tvoldprice = null;
         target.tvgetmoney = null;
      }
   }
}
