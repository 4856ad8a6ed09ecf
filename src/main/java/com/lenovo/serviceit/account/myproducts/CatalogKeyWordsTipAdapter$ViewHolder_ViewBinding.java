/*
 * Connects a CatalogKeyWordsTipAdapter.ViewHolder to one tip row. The constructor looks up the
 * left icon, the keyword text and the right icon by id in source and stores them in the holder,
 * and unbind nulls those three fields. Because unbind clears target first, a second unbind on the
 * same binding throws IllegalStateException.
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

public class CatalogKeyWordsTipAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CatalogKeyWordsTipAdapter.ViewHolder target;

  @UiThread
  public CatalogKeyWordsTipAdapter$ViewHolder_ViewBinding(CatalogKeyWordsTipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvKeyWord = Utils.findRequiredViewAsType(source, R.id.tvKeyWord, "field 'tvKeyWord'", TextView.class);
    target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.ivIconRight, "field 'ivIconRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogKeyWordsTipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvKeyWord = null;
    target.ivIconRight = null;
  }
}
