/*
 * Wires the forum layout's views from an inflated root. mapBindings fills a nine-slot array from
 * the id table, with the root RelativeLayout in slot 0. The array constructor casts the slots into
 * the superclass fields and wraps slot 1 in a FragmentForumSwitchLayoutBinding. Rebinding keeps
 * only a dirty flag, since the layout has no variables.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;

public class FragmentForumLayoutBindingImpl extends FragmentForumLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // lin_select_view gets slot 1; the constructor does not store that view directly but wraps it
    // in a switch layout binding.
    sViewsWithIds.put(R.id.lin_select_view, 1);
    sViewsWithIds.put(R.id.constraintLayoutView, 2);
    sViewsWithIds.put(R.id.lin_searchHint, 3);
    sViewsWithIds.put(R.id.searchHint, 4);
    sViewsWithIds.put(R.id.ic_arrow_change, 5);
    sViewsWithIds.put(R.id.webContainer, 6);
    sViewsWithIds.put(R.id.pb, 7);
    sViewsWithIds.put(R.id.emptyStub, 8);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  // nonzero while bindings are pending
  public long mDirtyFlags = -1L;

  public FragmentForumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentForumLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If slot 1 was found, bind looks up its child views and throws NullPointerException naming
    // the first missing id; if the slot is null, switchLayout receives null.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (EmptyViewStub) bindings[8]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[3]
        , bindings[1] != null ? FragmentForumSwitchLayoutBinding.bind((View) bindings[1]) : null
        , (ProgressBar) bindings[7]
        , (SearchHintView) bindings[4]
        , (FrameLayout) bindings[6]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first pass, which only clears it.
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
    // Returns true from construction until executeBindings has run.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and a change never needs a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound; resetting the flag here ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
