/*
 * Concrete binding for the support-search layout. mapBindings fills 8 slots by id, and the second
 * constructor casts them into the base class's fields and keeps the root FrameLayout as
 * rootLayout. With no variables and no includes, the binding holds only a dirty flag, which
 * invalidateAll raises and executeBindings clears.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds layout/fragment_support_search. Slot 0 is the root; the views with ids take slots 1 to 7.
 */
public class FragmentSupportSearchBindingImpl extends FragmentSupportSearchBinding {

    /**
     * null: the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table that mapBindings uses to place each view.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.filterGroup, 1);
        viewIdMap.put(R.id.tvSearchResult, 2);
        viewIdMap.put(R.id.ivFilters, 3);
        viewIdMap.put(R.id.srlRefresh, 4);
        viewIdMap.put(R.id.rvList, 5);
        viewIdMap.put(R.id.lvItems, 6);
        viewIdMap.put(R.id.emptyView, 7);
    }

    /**
     * Starts at -1L (every bit set); the constructor's invalidateAll then sets it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentSupportSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public FragmentSupportSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: emptyView comes first but reads bindings[7], and
        // srlRefresh reads bindings[4].
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ListView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, after its layout tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full invalidate; there are no local field bits.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views to update; a pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

}
