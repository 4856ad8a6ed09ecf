/*
 * Binds the default, single-pane solution layout. Seven ids get slots 1–7 and mapBindings puts the
 * root in slot 0. The constructor passes those views to FragmentSolutionBinding and null for the
 * five split-pane fields this layout lacks. The search bar is wrapped in its own nested binding.
 * With no variables, the dirty-flag cycle only sets and clears one bit.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSolutionBindingImpl extends FragmentSolutionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The search bar's slot holds the root view of an included layout. The constructor turns
        // that view into a SearchTitleLayoutBinding instead of casting it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.sort_view, 3);
        sViewsWithIds.put(R.id.filterView, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.filterOptionsView, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The count of 8 is the highest slot (7) plus the root slot.
     */
    public FragmentSolutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentSolutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the arguments: bindings[0] becomes rootLayout. detailFragment, detailPanel,
        // ivFullScreen, panelDivider and startPanel are null. Slots 6, 7, 4, 5, 3 and 2 fill
        // emptyView, filterOptionsView, filterView, rvList, sortView and toolbar. If slot 1 is
        // empty, searchBar is null instead of a nested binding.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], null, null, (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6], (com.lenovo.serviceit.support.knowledge.FilterOptionsView) bindings[7], (com.lenovo.serviceit.support.knowledge.FilterView) bindings[4], null, null, (androidx.recyclerview.widget.RecyclerView) bindings[5], bindings[1] != null ? com.lenovo.serviceit.databinding.SearchTitleLayoutBinding.bind((android.view.View) bindings[1]) : null, (com.lenovo.serviceit.common.widget.SortView) bindings[3], null, (androidx.appcompat.widget.Toolbar) bindings[2]);
        // rootLayout is the inherited field that holds slot 0, so its tag is cleared before
        // setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, and executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags completes the pass, because no expressions are bound to views.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so no change is ever reported.
        return false;
    }

}
