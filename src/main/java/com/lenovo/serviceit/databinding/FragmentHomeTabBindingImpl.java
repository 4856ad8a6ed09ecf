/*
 * Binds the home tab layout variant that lacks the device case view and sliding pane. mapBindings
 * fills five slots, four found by id plus the root, and the second constructor casts them into the
 * shared base fields. It passes explicit typed nulls for the two views this layout does not
 * contain. The dirty flag is the only state; invalidateAll sets it and executeBindings clears it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentHomeTabBindingImpl extends FragmentHomeTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        // R.id.emptyView maps to slot 4, which the constructor casts to EmptyViewStub as the first
        // view argument.
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids. An id that is absent from the layout leaves its slot
        // null, and that null passes through the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[4]
            , (com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView) null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[1]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // This layout declares no variables, so nothing is stored. Every id is reported as set,
        // whatever the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
