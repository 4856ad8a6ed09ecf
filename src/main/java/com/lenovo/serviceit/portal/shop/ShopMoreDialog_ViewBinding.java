/*
 * Wires the five views of the shop's more-options dialog into fields of a ShopMoreDialog and
 * clears them again. The constructor looks up each view by id in the given root and casts it.
 * unbind nulls the same fields and can succeed only once, because it drops the target reference
 * first.
 */
package com.lenovo.serviceit.portal.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ShopMoreDialog_ViewBinding implements Unbinder {
  public ShopMoreDialog target;

  @UiThread
  public ShopMoreDialog_ViewBinding(ShopMoreDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only appears in that error message.
    target.llShareThisItem = Utils.findRequiredViewAsType(source, R.id.llShareThisItem, "field 'llShareThisItem'", LinearLayout.class);
    target.llCompare = Utils.findRequiredViewAsType(source, R.id.llCompare, "field 'llCompare'", LinearLayout.class);
    target.tvHelpAndContact = Utils.findRequiredViewAsType(source, R.id.tvHelpAndContact, "field 'tvHelpAndContact'", TextView.class);
    target.cvCancel = Utils.findRequiredViewAsType(source, R.id.cvCancel, "field 'cvCancel'", CardView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tvCompare, "field 'tvCompare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareThisItem = null;
    target.llCompare = null;
    target.tvHelpAndContact = null;
    target.cvCancel = null;
    target.tvCompare = null;
  }
}
