/*
 * Binds the views of the support options layout to the fragment's fields and later clears them
 * again. The constructor looks up each view by ID and casts it to the field's type, and unbind
 * sets every field back to null. A binding can be unbound only once.
 */
package com.lenovo.serviceit.ui.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.selectproduct.CurProductView;

public class SupportServiceOptionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private SupportServiceOptionFragment target;

  @UiThread
  public SupportServiceOptionFragment_ViewBinding(SupportServiceOptionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.ivChange, "field 'ivChange'", ImageView.class);
    target.cpvProduct = Utils.findRequiredViewAsType(source, R.id.cpvProduct, "field 'cpvProduct'", CurProductView.class);
    target.llErrorAlert = Utils.findRequiredViewAsType(source, R.id.ll_error_alert, "field 'llErrorAlert'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
    target.tvErrorAlert = Utils.findRequiredViewAsType(source, R.id.tvErrorAlert, "field 'tvErrorAlert'", TextView.class);
    target.ivErrorAlert = Utils.findRequiredViewAsType(source, R.id.ivErrorAlert, "field 'ivErrorAlert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportServiceOptionFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvTitle = null;
    target.ivChange = null;
    target.cpvProduct = null;
    target.llErrorAlert = null;
    target.rvList = null;
    target.sflRefresh = null;
    target.tvErrorAlert = null;
    target.ivErrorAlert = null;
  }
}
