/*
 * ButterKnife binding that assigns CatalogIndexFragment's lvItems from the inflated view by id,
 * which requires a ListView there. It nulls the field on unbind, and a second unbind throws
 * because target has already been cleared.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CatalogIndexFragment_ViewBinding implements Unbinder {
  public CatalogIndexFragment target;

  @UiThread
  public CatalogIndexFragment_ViewBinding(CatalogIndexFragment target, View source) {
    this.target = target;

    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
  }
}
