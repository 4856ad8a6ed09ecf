/*
 * Binds the facets fragment's tvCancel, tvReset, rvList and tvApply fields to the views with
 * matching ids in the source view, using Utils.findRequiredViewAsType, which throws if a view is
 * missing. It sets the four fields back to null on unbind.
 */
package com.lenovo.serviceit.ui.eshop.dlp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class DlpFacetsFragment_ViewBinding implements Unbinder {
  public DlpFacetsFragment target;

  @UiThread
  public DlpFacetsFragment_ViewBinding(DlpFacetsFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlpFacetsFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call clears target before it
    // nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvReset = null;
    target.rvList = null;
    target.tvApply = null;
  }
}
