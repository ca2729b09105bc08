/*
 * Connects a FreeAdapter.BannerHolder to the image view of one inflated banner item and later
 * releases it. The constructor requires an ImageView under the roundiv ID. unbind clears it and
 * the target, and throws if called twice.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class FreeAdapter$BannerHolder_ViewBinding implements Unbinder {
   private FreeAdapter.BannerHolder target;

   @UiThread
   public FreeAdapter$BannerHolder_ViewBinding(FreeAdapter.BannerHolder target, View source) {
      this.target = target;
      target.roundiv = Utils.findRequiredViewAsType(source, R.id.roundiv, "field 'roundiv'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FreeAdapter.BannerHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.roundiv = null;
      }
   }
}
