/*
 * Turns the inflated sort layout into the typed fields of ViewSortBinding and tracks one dirty
 * flag. The public constructor has mapBindings fill a seven-slot array from the tagged views. It
 * passes slots 1 to 6 to the superclass, keeps slot 0 as the root layout and marks itself dirty.
 * executeBindings sets no view property and only clears the flag, so hasPendingBindings turns
 * false after the first rebind.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class ViewSortBindingImpl extends ViewSortBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here fix the casts in the constructor. Odd slots are the row layouts and even
    // slots their texts, e.g. slot 2 becomes sortDateText, so moving an id to another slot changes
    // which view each field holds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sort_date, 1);
    sViewsWithIds.put(R.id.tv_sort_date, 2);
    sViewsWithIds.put(R.id.sort_popular, 3);
    sViewsWithIds.put(R.id.tv_sort_popular, 4);
    sViewsWithIds.put(R.id.sort_title, 5);
    sViewsWithIds.put(R.id.tv_sort_title, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set (-1), so hasPendingBindings already reports true before the
   * constructor reaches invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ViewSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 for the root plus the six ids registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ViewSortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root is cleared of its tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Reports the variable as handled for any id without storing it, since this layout reads no
    // variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
