/*
 * Looks up RepairTicketDetailFragment's three view fields by id in the inflated view and sets them
 * back to null on unbind. Utils.findRequiredViewAsType throws if an id is missing or the view is
 * of the wrong class. Calling unbind a second time throws IllegalStateException.
 */
package com.lenovo.serviceit.ui.support.rsc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.expandable.ExpandableLayout;

public class RepairTicketDetailFragment_ViewBinding implements Unbinder {
  public RepairTicketDetailFragment target;

  @UiThread
  public RepairTicketDetailFragment_ViewBinding(RepairTicketDetailFragment target, View source) {
    this.target = target;

    target.tvSoId = Utils.findRequiredViewAsType(source, R.id.tvSoId, "field 'tvSoId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.elView = Utils.findRequiredViewAsType(source, R.id.elView, "field 'elView'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairTicketDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the fragment first. The local copy keeps it reachable so the three
    // fields can be cleared below.
    this.target = null;

    target.tvSoId = null;
    target.tvStatus = null;
    target.elView = null;
  }
}
