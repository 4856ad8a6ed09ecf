/*
 * ButterKnife binding for IwsIdeaAdapter.ViewHolder. The constructor finds the four TextViews in
 * the row view and assigns them to the holder. The description string is used in the failure if a
 * view is missing or has another type. unbind nulls those fields and the target, and may succeed
 * only once.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class IwsIdeaAdapter$ViewHolder_ViewBinding implements Unbinder {
   public IwsIdeaAdapter.ViewHolder target;

   @UiThread
   public IwsIdeaAdapter$ViewHolder_ViewBinding(IwsIdeaAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent or the view is not a TextView, so a row layout
      // without these four ids cannot be bound.
      target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
      target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
      target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.tvSupportTime = Utils.findRequiredViewAsType(source, R.id.tvSupportTime, "field 'tvSupportTime'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      IwsIdeaAdapter.ViewHolder target = this.target;
      // A second unbind finds the target already null and throws instead of clearing again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvCountryName = null;
         target.tvLanguage = null;
         target.tvPhone = null;
         target.tvSupportTime = null;
      }
   }
}
