/*
 * ButterKnife binding that assigns CatalogChildFragment's lvItems from the inflated view by id,
 * which requires a ListView there. It clears the field on unbind, and a second unbind throws
 * because the stored target is already null.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CatalogChildFragment_ViewBinding implements Unbinder {
  public CatalogChildFragment target;

  @UiThread
  public CatalogChildFragment_ViewBinding(CatalogChildFragment target, View source) {
    this.target = target;

    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
  }
}
