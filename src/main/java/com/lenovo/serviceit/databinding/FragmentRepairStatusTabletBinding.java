/*
 * Holds typed references for the tablet repair status layout and can inflate it. The inflate
 * methods build the layout through the data binding framework, and the result is cast to this
 * type. A subclass's constructor call fills the three fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.rsc.RepairStatusSecondView;

public abstract class FragmentRepairStatusTabletBinding extends ViewDataBinding {
  /**
   * Nullable because FragmentRepairStatusTabletBindingImpl passes null here.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ViewRepairStatusFirstBinding firstStatus;

  @NonNull
  public final RepairStatusSecondView secondStatus;

  public FragmentRepairStatusTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ViewRepairStatusFirstBinding firstStatus,
      RepairStatusSecondView secondStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.firstStatus = firstStatus;
    this.secondStatus = secondStatus;
  }

  @NonNull
  public static FragmentRepairStatusTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRepairStatusTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentRepairStatusTabletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_repair_status_tablet, null, false, component);
  }
}
