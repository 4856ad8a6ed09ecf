/*
 * Provides a second implementation of the driver-download binding, identical to
 * ViewSubscriptionDriverDownloadBindingImpl in ids, slots and behaviour. It maps nine slots from
 * the inflated panel and hands slots 1 to 8 to the superclass as checkboxes and icons. Slot 0
 * becomes the root, and one dirty flag goes from -1 to 1 at construction and to 0 after
 * executeBindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

public class ViewSubscriptionDriverDownloadBindingSw600dpImpl extends ViewSubscriptionDriverDownloadBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The checkbox of each row takes the odd slot and its icon the next even slot. The rows run
    // driver, guider, solution, security, so slot 5 is the solution checkbox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lid_driver_stay, 1);
    sViewsWithIds.put(R.id.iv_driver, 2);
    sViewsWithIds.put(R.id.lid_guider_stay, 3);
    sViewsWithIds.put(R.id.iv_guider, 4);
    sViewsWithIds.put(R.id.lid_solution_stay, 5);
    sViewsWithIds.put(R.id.iv_solution, 6);
    sViewsWithIds.put(R.id.lid_security_stay, 7);
    sViewsWithIds.put(R.id.iv_security, 8);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The initial value -1 has every bit set, so hasPendingBindings is already true before
   * invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public ViewSubscriptionDriverDownloadBindingSw600dpImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are needed: the root at 0 and the eight tagged views at 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ViewSubscriptionDriverDownloadBindingSw600dpImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slots are reordered to match the superclass parameters. The security icon comes from
    // slot 8 and the solution icon from slot 6, and likewise checkboxes 7 and 5, because the
    // parameters list security before solution.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[6], (CheckBox) bindings[1], (CheckBox) bindings[3], (CheckBox) bindings[7], (CheckBox) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because this panel has no bound variables or observed fields.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Resetting the flag is the whole rebind; the panel's views keep whatever state the layout
      // or other code gave them.
      mDirtyFlags = 0L;
    }
  }
}
