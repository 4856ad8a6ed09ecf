/*
 * Concrete binding for the support-service layout. mapBindings fills 10 slots: the root
 * ConstraintLayout in slot 0 and nine views with ids in slots 1 to 9, with no includes. The second
 * constructor casts the slots into the base class's fields. Afterwards a single dirty flag is
 * raised by invalidateAll and cleared by executeBindings, since the layout has no variables to
 * apply.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds fragment_support_service. The layout has no variables, so only the views are handed to the
 * base class.
 */
public class FragmentSupportServiceBindingImpl extends FragmentSupportServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // null: nothing is included, so the id table is the only input to mapBindings.
        sIncludes = null;
        // Slot numbers follow this table's order, from appBarLayout at 1 to lenaGroup at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.cpvProduct, 3);
        sViewsWithIds.put(R.id.sflRefresh, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.lenaBg, 7);
        sViewsWithIds.put(R.id.ivLena, 8);
        sViewsWithIds.put(R.id.lenaGroup, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentSupportServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentSupportServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Base parameter order differs from slot order: searchView is the eighth
        // argument but reads bindings[2], and lenaBg reads bindings[7].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.lenovo.serviceit.support.selectproduct.CurProductView) bindings[3]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the full-invalidate bit; there are no local field bits below it. The field
            // starts at -1L.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, as the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
