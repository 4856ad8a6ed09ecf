/*
 * Connects a CatalogIndexAdapter.ViewHolder to one inflated index card. The constructor looks up
 * the icon, the title text and the description text by id in source and stores them in the holder,
 * and unbind clears the holder's three fields. After the first unbind, target is null, so any
 * further unbind call throws IllegalStateException.
 */
package com.lenovo.serviceit.account.myproducts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CatalogIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CatalogIndexAdapter.ViewHolder target;

  @UiThread
  public CatalogIndexAdapter$ViewHolder_ViewBinding(CatalogIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tvProductDesc, "field 'tvProductDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogIndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
  }
}
