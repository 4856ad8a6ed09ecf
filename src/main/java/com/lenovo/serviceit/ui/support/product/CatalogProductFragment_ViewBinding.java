/*
 * ButterKnife binding for CatalogProductFragment. The constructor finds seven views in source by
 * id and assigns them to the fragment's public fields. findRequiredViewAsType fails when an id is
 * absent or the view has another type, so the inflated layout must hold all seven. unbind clears
 * the stored target first, so a second call throws IllegalStateException. It then nulls every
 * field so the fragment keeps no views past unbind. There is no parent binding to call in either
 * direction.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.support.product.widget.CatalogSeriesView;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class CatalogProductFragment_ViewBinding implements Unbinder {
  public CatalogProductFragment target;

  @UiThread
  public CatalogProductFragment_ViewBinding(CatalogProductFragment target, View source) {
    this.target = target;

    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    target.tvOptsTitle = Utils.findRequiredViewAsType(source, R.id.tvOptsTitle, "field 'tvOptsTitle'", TextView.class);
    // seriesView and sunbSeriesView share the CatalogSeriesView type, and only their ids tell them
    // apart.
    target.seriesView = Utils.findRequiredViewAsType(source, R.id.seriesView, "field 'seriesView'", CatalogSeriesView.class);
    target.sunbSeriesView = Utils.findRequiredViewAsType(source, R.id.sunbSeriesView, "field 'sunbSeriesView'", CatalogSeriesView.class);
    target.btnAddProduct = Utils.findRequiredViewAsType(source, R.id.btnAddProduct, "field 'btnAddProduct'", Button.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
    target.tvOptsTitle = null;
    target.seriesView = null;
    target.sunbSeriesView = null;
    target.btnAddProduct = null;
    target.llProduct = null;
    target.emptyView = null;
  }
}
