/*
 * Binds the product subscription layout, in which the view at slot 1 nests two included layouts,
 * the driver-download and frequency panels. The constructor maps eleven slots and passes views and
 * both child bindings to the superclass. It then registers the children as contained and marks
 * everything dirty. Dirty state is a three-bit mask: 0x1 for a frequency change, 0x2 for a
 * driver-download change, 0x4 for a full invalidate. Pending checks, rebinds and the lifecycle
 * owner are all forwarded to both children.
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

public class ViewSubcribeProductBindingImpl extends ViewSubcribeProductBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 hosts both includes, which land in binding slots 2 and 3 and are inflated from the
    // paired layout ids. The size 11 matches the slot count given to mapBindings: root, seven
    // tagged ids and three include-related slots.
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
   * All bits set (-1) until the constructor's invalidateAll replaces the mask with 4.
   */
  public long mDirtyFlags = -1L;

  public ViewSubcribeProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ViewSubcribeProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 reserves ids 0 and 1, which are exactly the ids onFieldChange
    // dispatches. Child bindings arrive in slots 2 and 3 as already-built binding objects, not
    // views.
    super(bindingComponent, root, 2, (LinearLayout) bindings[8], (TextView) bindings[9], (ViewSubscriptionDriverDownloadBinding) bindings[2], (LinearLayout) bindings[1], (ViewSubscriptionFrequencyBinding) bindings[3], (ImageView) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[10], (LinearLayout) bindings[6]);
    // Registers the child as contained by this binding, so its rebind requests route through this
    // parent. It must run after super has stored the field.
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
      // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced by 0x4. For example, 0x3
      // becomes 0x4, which is still nonzero and so still pending.
      mDirtyFlags = 4L;
    }
    // Children are invalidated before this binding requests its own rebind, so both are dirty when
    // executeBindings forwards to them.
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
    // Reached only when this binding's own mask is zero; pending work in either child still makes
    // the whole tree report true.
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
    // Id 0 is the frequency child and id 1 the driver-download child; any other id falls through
    // and returns false.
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

  public final boolean onFrequencyChanged(ViewSubscriptionFrequencyBinding binding, int fieldId) {
    // Only fieldId 0 sets bit 0x1; for example, flags 0x2 become 0x3. Any other field id leaves
    // the mask unchanged and returns false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onDriverDownloadChanged(ViewSubscriptionDriverDownloadBinding binding, int fieldId) {
    // Same rule with bit 0x2: starting from 0x1 the mask becomes 0x3, and a nonzero fieldId is
    // ignored.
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
    // Both children get the same owner right after the parent, so the whole tree follows one
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.subscriptionDriverDownload.setLifecycleOwner(lifecycleOwner);
    this.subscriptionFrequency.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // Clears all three bits before running the children, then executes driver-download and
    // frequency in that order; no view of this layout itself is updated.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(subscriptionDriverDownload);
    executeBindingsOn(subscriptionFrequency);
  }
}
