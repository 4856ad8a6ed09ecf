/*
 * Binds the home tab layout variant whose root is a SlidingPaneLayout and that also holds the
 * device case view. Here mapBindings fills six slots. Slot 0, the root, goes straight into the
 * base slidingPaneLayout field, so this class keeps no separate root field. Otherwise it follows
 * the same dirty-flag cycle as the other tab bindings.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentHomeTabBindingSw600dpLandImpl extends FragmentHomeTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This variant fills homeDeviceCaseView from slot 1, so that field is non-null here,
        // unlike in FragmentHomeTabBindingImpl.
        sViewsWithIds.put(R.id.homeDeviceCaseView, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    public FragmentHomeTabBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTabBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to SlidingPaneLayout and passed as slidingPaneLayout, so the root view
        // must be of that type.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[5]
            , (com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[2]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // This works because the base constructor has already stored slot 0 in slidingPaneLayout,
        // so it clears the root view's tag.
        this.slidingPaneLayout.setTag(null);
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
