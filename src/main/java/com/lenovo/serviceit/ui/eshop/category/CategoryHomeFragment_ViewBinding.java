/*
 * Fills the five view fields of a CategoryHomeFragment from an inflated view hierarchy, and later
 * clears them. The constructor looks up each view by id and casts it to the widget type of its
 * field. unbind drops the fragment reference before nulling the fields, so a second call to unbind
 * fails instead of passing silently.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;
import com.lenovo.serviceit.ui.widget.HomeMenuView;
import com.lenovo.serviceit.ui.widget.SearchHintView;

public class CategoryHomeFragment_ViewBinding implements Unbinder {
  public CategoryHomeFragment fragment;

  @UiThread
  public CategoryHomeFragment_ViewBinding(CategoryHomeFragment fragment, View source) {
    this.fragment = fragment;
    // Throws if the id is absent from source or the view has another type; the quoted field name
    // only labels that error.
    fragment.rcvLeftMenu = Utils.findRequiredViewAsType(source,
        R.id.rcvLeftMenu, "field 'rcvLeftMenu'", RecyclerView.class);
    fragment.emptyView = Utils.findRequiredViewAsType(source,
        R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    fragment.ivCart = Utils.findRequiredViewAsType(source,
        R.id.ivCart, "field 'ivCart'", ImageView.class);
    fragment.homeMenu = Utils.findRequiredViewAsType(source,
        R.id.homeMenu, "field 'homeMenu'", HomeMenuView.class);
    fragment.searchView = Utils.findRequiredViewAsType(source,
        R.id.searchView, "field 'searchView'", SearchHintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHomeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes this the one point that detects a repeated
    // unbind.
    this.fragment = null;

    fragment.rcvLeftMenu = null;
    fragment.emptyView = null;
    fragment.ivCart = null;
    fragment.homeMenu = null;
    fragment.searchView = null;
  }
}
