/*
 * Binds LocalSettingsFragment's five view fields to views found by id under the given root, and
 * clears them on unbind. findRequiredViewAsType fails if a view is absent or of the wrong type.
 * unbind works once; a second call throws because target is already null.
 */
package com.lenovo.serviceit.ui.i18n;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class LocalSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the bindings as cleared.
   */
  public LocalSettingsFragment target;

  @UiThread
  public LocalSettingsFragment_ViewBinding(LocalSettingsFragment target, View source) {
    this.target = target;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeat call hits the exception above.
    this.target = null;

    target.rvItems = null;
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.emptyView = null;
  }
}
