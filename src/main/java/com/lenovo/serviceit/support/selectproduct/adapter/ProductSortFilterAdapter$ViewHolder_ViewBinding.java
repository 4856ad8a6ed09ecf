/*
 * Binds the name text and radio button of a sort-filter row holder by id, and clears them on
 * unbind.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ProductSortFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
   public ProductSortFilterAdapter.ViewHolder target;

   @UiThread
   public ProductSortFilterAdapter$ViewHolder_ViewBinding(ProductSortFilterAdapter.ViewHolder target, View source) {
      this.target = target;
      // The name field is bound to the tvItemName id. A missing id or a wrong view type throws
      // when the row is bound.
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvName'", TextView.class);
      target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rbCheck, "field 'rbCheck'", RadioButton.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ProductSortFilterAdapter.ViewHolder target = this.target;
      // Unbinding twice throws, because target is cleared on the first call.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvName = null;
         target.rbCheck = null;
      }
   }
}
