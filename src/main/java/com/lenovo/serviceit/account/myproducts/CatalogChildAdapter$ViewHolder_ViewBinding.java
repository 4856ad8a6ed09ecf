/*
 * Connects a CatalogChildAdapter.ViewHolder to the views inside one inflated item layout. The
 * constructor finds the image, the name text and the parent view by id in source and writes them
 * into the holder's fields. unbind later sets those fields back to null. Because unbind clears
 * target first, a second unbind call throws IllegalStateException.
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

public class CatalogChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CatalogChildAdapter.ViewHolder target;

  @UiThread
  public CatalogChildAdapter$ViewHolder_ViewBinding(CatalogChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.parent = null;
  }
}
