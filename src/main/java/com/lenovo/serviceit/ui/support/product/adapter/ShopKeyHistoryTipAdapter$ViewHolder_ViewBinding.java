/*
 * Binds and releases the three row views of the history tip view holder: the constructor looks
 * each view up by id in the row and writes it into the holder's fields, and unbind later clears
 * them so the holder stops referencing the row.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ShopKeyHistoryTipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopKeyHistoryTipAdapter.ViewHolder target;

  @UiThread
  public ShopKeyHistoryTipAdapter$ViewHolder_ViewBinding(ShopKeyHistoryTipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different type, and
    // the quoted field name appears in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvKeyWord = Utils.findRequiredViewAsType(source, R.id.tvKeyWord, "field 'tvKeyWord'", TextView.class);
    target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.ivIconRight, "field 'ivIconRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopKeyHistoryTipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvKeyWord = null;
    target.ivIconRight = null;
  }
}
