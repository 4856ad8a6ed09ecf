/*
 * Fills the views of the flash web layout from an inflated root: a main toolbar with back, drawer,
 * search, cart and more controls, a cancel toolbar, a drawer, a web container with a progress bar
 * and an empty view, and a category frame. mapBindings fills a fifteen-slot array from the id
 * table, with the root LinearLayout in slot 0, and the array constructor casts each slot and hands
 * it to the superclass. With no layout variables, binding only toggles mDirtyFlags: invalidateAll
 * sets it and schedules a pass, and executeBindings resets it to 0.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.FlashEmptyView;
import com.lenovo.serviceit.common.widget.SearchHintView;

public class FragmentFlashWebBindingImpl extends FragmentFlashWebBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id's slot decides which array element the constructor casts; for example, slot 14 is
    // flCategory and is passed on as a FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llMainToolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivDrawerMenu, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.ivShopCart, 5);
    sViewsWithIds.put(R.id.ivMore, 6);
    sViewsWithIds.put(R.id.llCancelToolbar, 7);
    sViewsWithIds.put(R.id.btCancel, 8);
    sViewsWithIds.put(R.id.dlDrawer, 9);
    sViewsWithIds.put(R.id.llWebContainer, 10);
    sViewsWithIds.put(R.id.pb, 11);
    sViewsWithIds.put(R.id.webContainer, 12);
    sViewsWithIds.put(R.id.emptyView, 13);
    sViewsWithIds.put(R.id.flCategory, 14);
  }

  @NonNull
  public final LinearLayout mboundView0;

  // nonzero while bindings are pending
  public long mDirtyFlags = -1L;

  public FragmentFlashWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root in slot 0 plus the fourteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public FragmentFlashWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass constructor's parameter order, not slot order: slot 8 (btCancel,
    // a Button) comes first and slot 12 (webContainer) comes last. A view of another type under
    // one of these ids fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (DrawerLayout) bindings[9]
        , (FlashEmptyView) bindings[13]
        , (FrameLayout) bindings[14]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[10]
        , (ProgressBar) bindings[11]
        , (SearchHintView) bindings[4]
        , (FrameLayout) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag replaces it with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag set, so hasPendingBindings reports true until the scheduled pass runs.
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
    // Reads the flag under the lock, so a concurrent invalidateAll or executeBindings is seen as a
    // whole.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables; every id returns true and nothing changes.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so a pass only resets the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
