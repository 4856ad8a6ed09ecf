/*
 * Binds the shop category layout, whose root is a `ConstraintLayout`. The static table gives its
 * six id-bearing views slots 1 to 6. `mapBindings` fills a 7-entry array from the inflated tree,
 * and the three-argument constructor casts each entry into the base constructor's parameter order.
 * The layout has no variables or expressions, so `mDirtyFlags` only records that a pass was
 * requested. `invalidateAll` sets the flag, `hasPendingBindings` reads it and `executeBindings`
 * clears it, all under the object's lock.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentShopCategoryBindingImpl extends FragmentShopCategoryBinding {

    /**
     * No included layouts, so `mapBindings` binds no child as a nested layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the array slot for that view, shared with the three-argument constructor.
        // For example, `R.id.divider` maps to 3, and the first view argument casts slot 3 to
        // `Guideline`. Changing one side alone misplaces views or throws `ClassCastException`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.homeMenu, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rcvLeftMenu, 4);
        sViewsWithIds.put(R.id.flContainer, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentShopCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is slot 0 for the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentShopCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, consistent with `onFieldChange`. Arguments follow
        // the base parameter order (3, 6, 5, 2, 4, 1), not slot order, and no slot is passed as
        // null in this layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lenovo.serviceit.common.widget.HomeMenuView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[1]
            );
        // The root lives in slot 0, and its tag is cleared after mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can retrieve it from there.
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a pass, so `hasPendingBindings` reports true
        // until it runs.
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
        // True from construction or the last `invalidateAll` until `executeBindings` runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the entire pass; no expression values are written to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
