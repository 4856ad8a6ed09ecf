/*
 * Implements the same product subscription binding as ViewSubcribeProductBindingImpl, step for
 * step, over the same layout ids, slots and includes. The view at slot 1 holds the driver-download
 * and frequency includes in slots 2 and 3, which become contained child bindings. A three-bit
 * dirty mask tracks them: 0x1 frequency, 0x2 driver download, 0x4 full invalidate. Unlike the
 * other implementation, the two change handlers here are private.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;

public class ViewSubcribeProductBindingSw600dpImpl extends ViewSubcribeProductBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The two includes under slot 1 are placed in binding slots 2 and 3 from their layout ids. 11
    // is the same slot total passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"view_subscription_driver_download", "view_subscription_frequency"},
            new int[] {2, 3},
            new int[] {R.layout.view_subscription_driver_download,
                  R.layout.view_subscription_frequency});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.function_dev,4);
    sViewsWithIds.put(R.id.parts,5);
    sViewsWithIds.put(R.id.subscription,6);
    sViewsWithIds.put(R.id.fold,7);
    sViewsWithIds.put(R.id.button_dev,8);
    sViewsWithIds.put(R.id.cancel_subscription,9);
    sViewsWithIds.put(R.id.save_subscription,10);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Every bit is set (-1) at first, and the constructor's invalidateAll later overwrites the mask
   * with 4.
   */
  public long mDirtyFlags = -1L;

  public ViewSubcribeProductBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ViewSubcribeProductBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 is the number of local field ids, 0 for frequency and 1 for driver download,
    // that onFieldChange recognises. Slots 2 and 3 hold child binding objects, and the rest hold
    // views.
    super(bindingComponent, root, 2, (LinearLayout) bindings[8], (TextView) bindings[9], (ViewSubscriptionDriverDownloadBinding) bindings[2], (LinearLayout) bindings[1], (ViewSubscriptionFrequencyBinding) bindings[3], (ImageView) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[10], (LinearLayout) bindings[6]);
    // Marks the child as contained, so the child's rebinds are scheduled through this parent. It
    // depends on super having already assigned the field.
    setContainedBinding(this.subscriptionDriverDownload);
    this.subscriptionContainer.setTag(null);
    setContainedBinding(this.subscriptionFrequency);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any child-change bits with 0x4; e.g. a mask of 0x2 becomes 0x4 and stays
      // pending until executeBindings.
      mDirtyFlags = 4L;
    }
    // The children are invalidated before requestRebind, so the forwarded executeBindingsOn calls
    // find them dirty.
    subscriptionDriverDownload.invalidateAll();
    subscriptionFrequency.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    // The children are asked only after this binding's own mask reads zero; either child with work
    // keeps the result true.
    if (subscriptionDriverDownload.hasPendingBindings())
      return true;
    if (subscriptionFrequency.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches id 0 to the frequency handler and id 1 to the driver-download handler; any other
    // id returns false.
    switch (localFieldId) {
      case 0: {
        return onFrequencyChanged((ViewSubscriptionFrequencyBinding) object, fieldId);
      }
      case 1: {
        return onDriverDownloadChanged((ViewSubscriptionDriverDownloadBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onFrequencyChanged(ViewSubscriptionFrequencyBinding binding, int fieldId) {
    // fieldId 0 ORs in 0x1, so 0x0 becomes 0x1 and 0x2 becomes 0x3. Any other id returns false
    // without touching the mask.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onDriverDownloadChanged(ViewSubscriptionDriverDownloadBinding binding, int fieldId) {
    // fieldId 0 ORs in 0x2; for example, 0x1 becomes 0x3, while nonzero ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner goes to the parent first, then to each child, so all three observe the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.subscriptionDriverDownload.setLifecycleOwner(lifecycleOwner);
    this.subscriptionFrequency.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // Resets the mask under lock, then runs the driver-download child before the frequency child;
    // this layout's own views get no values.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(subscriptionDriverDownload);
    executeBindingsOn(subscriptionFrequency);
  }
}
