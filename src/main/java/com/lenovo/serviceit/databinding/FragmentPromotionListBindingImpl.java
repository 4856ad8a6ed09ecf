/*
 * Binds the default promotion list layout. mapBindings fills a 7-slot array from the id table, and
 * the constructor passes those views to the base class, with null for the views only the other
 * variant has. The dirty-flag methods report whether a rebind is pending. With no variables or
 * observed fields, a rebind only clears the flag.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class FragmentPromotionListBindingImpl extends FragmentPromotionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and the six ids take slots 1 to 6, hence 7 slots. For example,
        // R.id.sflRefresh is slot 4 and becomes refreshLayout, and R.id.emptyView is slot 6.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.firstPane, 3);
        sViewsWithIds.put(R.id.sflRefresh, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentPromotionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPromotionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five nulls are rootLayout, detailPanel, panelDivider, secondPane and startPanel,
        // which this layout does not map. The root goes to mboundView0 instead, so rootLayout
        // stays null with this layout.
        super(bindingComponent, root, 0
            , null
            , null
            , (View) bindings[2]
            , (EmptyViewStub) bindings[6]
            , (CardView) bindings[3]
            , null
            , (RecyclerView) bindings[5]
            , null
            , (SwipeRefreshLayout) bindings[4]
            , null
            , (Toolbar) bindings[1]
            );
        // The root is kept here rather than in the base rootLayout field, which is why rootLayout
        // reads null for this variant.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first rebind after every
        // field is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; hasPendingBindings then returns false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
