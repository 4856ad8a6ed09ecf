/*
 * Concrete binding for fragment_dlp_search, built from an already inflated root. The view-id table
 * gives each named view a slot, and mapBindings walks the hierarchy to fill a seven-slot array
 * with the root FrameLayout in slot 0. The array constructor casts each slot into the matching
 * superclass field. The layout declares no variables, so the bind cycle only tracks a dirty flag:
 * invalidateAll sets it and calls requestRebind, and executeBindings clears it without touching
 * any view.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class FragmentDlpSearchBindingImpl extends FragmentDlpSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must agree with the array indexes read in the three-argument constructor; for
    // example, emptyView is put at 6 and read back as bindings[6].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llFilterLayout, 1);
    sViewsWithIds.put(R.id.tvRefine, 2);
    sViewsWithIds.put(R.id.tvSortBy, 3);
    sViewsWithIds.put(R.id.sflRefresh, 4);
    sViewsWithIds.put(R.id.rvList, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
  }

  @NonNull
  public final FrameLayout mboundView0;

  // nonzero while bindings are pending
  public long mDirtyFlags = -1L;

  public FragmentDlpSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size: the root in slot 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentDlpSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EmptyViewStub) bindings[6]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root, so the binding can
    // later be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first binding pass, which has nothing to update.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables; any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so there are no observed fields and a change never
    // calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag under the same lock that hasPendingBindings uses, so it then returns false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
