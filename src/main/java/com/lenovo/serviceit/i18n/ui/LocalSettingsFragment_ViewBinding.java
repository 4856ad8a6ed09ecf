/*
 * Binds this fragment's five view fields to the views with matching ids in the given root and
 * clears them again on unbind. The fragment calls bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.lenovo.serviceit.i18n.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class LocalSettingsFragment_ViewBinding implements Unbinder {
  public LocalSettingsFragment target;

  @UiThread
  public LocalSettingsFragment_ViewBinding(LocalSettingsFragment target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name labels the error raised when the id is
    // missing or the view has another type.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalSettingsFragment target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be collected while the fragment lives
    // on.
    target.rvItems = null;
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.emptyView = null;
  }
}
