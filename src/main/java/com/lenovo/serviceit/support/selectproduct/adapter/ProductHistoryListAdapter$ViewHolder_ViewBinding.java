/*
 * Binds the four views of a history row holder by id, and clears them again on unbind.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

public class ProductHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
   public ProductHistoryListAdapter.ViewHolder target;

   @UiThread
   public ProductHistoryListAdapter$ViewHolder_ViewBinding(ProductHistoryListAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup throws an exception naming the field if the id is missing or the view has
      // another type, so a layout change shows up when the row is bound.
      target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
      target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
      target.tvWarrayDays = Utils.findRequiredViewAsType(source, R.id.tvWarrayDays, "field 'tvWarrayDays'", TextView.class);
      target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ProductHistoryListAdapter.ViewHolder target = this.target;
      // A second unbind throws, because target is nulled after the first. The holder fields are
      // nulled so the views are no longer reachable through it.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivProduct = null;
         target.tvProductName = null;
         target.tvWarrayDays = null;
         target.cbCheck = null;
      }
   }
}
