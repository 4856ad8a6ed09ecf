/*
 * Binds a layout whose root FrameLayout holds three id-bearing views, exposing them as typed
 * fields with no data expressions. The first constructor walks the inflated tree once through
 * mapBindings, which fills a four-slot array using sViewsWithIds. It then hands that array to the
 * second constructor, which casts each slot into the base class fields. mDirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the object's lock.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class ViewListInEmptyStubBindingImpl extends ViewListInEmptyStubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sflRefresh, 1);
        sViewsWithIds.put(R.id.lvItems, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }


    @NonNull
    public final FrameLayout mboundView0;

    public ViewListInEmptyStubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three mapped views, one more than the highest slot index 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewListInEmptyStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 3, the
        // EmptyViewStub mapped from R.id.emptyView, is passed first.
        super(bindingComponent, root, 0
                , (EmptyViewStub) bindings[3]
                , (ListView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
