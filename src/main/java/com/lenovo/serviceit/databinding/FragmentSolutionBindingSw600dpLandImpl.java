/*
 * Binds the tablet-landscape solution layout, which shows a list panel and a detail panel side by
 * side. Twelve ids get slots 1–12, mapBindings puts the root in slot 0, and the constructor fills
 * every FragmentSolutionBinding field, including the split-pane views. The search bar becomes its
 * own nested binding. With no variables, rebinding only sets and clears a single dirty bit.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSolutionBindingSw600dpLandImpl extends FragmentSolutionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slots differ from the single-pane mapping: rvList is 7 here, not 5. That is why each
        // layout binding keeps its own table and casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.sort_view, 3);
        sViewsWithIds.put(R.id.filterView, 4);
        sViewsWithIds.put(R.id.panelDivider, 5);
        sViewsWithIds.put(R.id.startPanel, 6);
        sViewsWithIds.put(R.id.rvList, 7);
        sViewsWithIds.put(R.id.detailPanel, 8);
        sViewsWithIds.put(R.id.detailFragment, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
        sViewsWithIds.put(R.id.filterOptionsView, 11);
        sViewsWithIds.put(R.id.ivFullScreen, 12);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The count of 13 is the highest slot (12) plus the root slot.
     */
    public FragmentSolutionBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentSolutionBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In contrast to the single-pane binding, slots 9, 8, 12, 5 and 6 supply detailFragment,
        // detailPanel, ivFullScreen, panelDivider and startPanel. searchBar is still null if slot
        // 1 is empty.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.fragment.app.FragmentContainerView) bindings[9], (androidx.cardview.widget.CardView) bindings[8], (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[10], (com.lenovo.serviceit.support.knowledge.FilterOptionsView) bindings[11], (com.lenovo.serviceit.support.knowledge.FilterView) bindings[4], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[7], bindings[1] != null ? com.lenovo.serviceit.databinding.SearchTitleLayoutBinding.bind((android.view.View) bindings[1]) : null, (com.lenovo.serviceit.common.widget.SortView) bindings[3], (androidx.cardview.widget.CardView) bindings[6], (androidx.appcompat.widget.Toolbar) bindings[2]);
        // Slot 0 was stored as rootLayout by the superclass, so its tag is cleared here before
        // setRootTag claims the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout.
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
        // No variables exist, so nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change never marks the binding dirty.
        return false;
    }

}
