/*
 * Binds the tablet (sw600dp) subscription frequency layout. Six views with ids are mapped into
 * slots 1 to 6 of a seven-slot array, with the root in slot 0, and handed to the superclass in its
 * parameter order. The binding has no variables, so a rebind only clears its single dirty bit.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class ViewSubscriptionFrequencyBindingSw600dpImpl extends ViewSubscriptionFrequencyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the view's slot in the array that mapBindings fills; 7 in the constructor is
    // the six slots plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.system, 1);
    sViewsWithIds.put(R.id.system_operation, 2);
    sViewsWithIds.put(R.id.iv_system, 3);
    sViewsWithIds.put(R.id.email, 4);
    sViewsWithIds.put(R.id.email_frequency, 5);
    sViewsWithIds.put(R.id.iv_email, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ViewSubscriptionFrequencyBindingSw600dpImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ViewSubscriptionFrequencyBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered to the superclass parameters: email (4), email_frequency (5),
    // iv_email (6), iv_system (3), system (1), system_operation (2).
    super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because there are no variables to track separately.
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
    // With nothing bound, clearing the flag is all a rebind does, so hasPendingBindings turns
    // false.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
