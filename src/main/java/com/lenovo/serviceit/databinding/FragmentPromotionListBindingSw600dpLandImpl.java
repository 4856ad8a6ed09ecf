/*
 * Binds a second variant of the promotion list layout, which has a start panel, a detail panel, a
 * guideline and a fragment container instead of the default's divider and first pane. mapBindings
 * fills a 9-slot array from the id table, and the constructor casts each slot into the shared base
 * fields, with null for the two views this variant lacks. The dirty-flag methods only track
 * whether a rebind is pending.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class FragmentPromotionListBindingSw600dpLandImpl extends FragmentPromotionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and the eight ids take slots 1 to 8, hence 9 slots. For example,
        // R.id.secondPane is slot 7 and becomes the FragmentContainerView field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.panelDivider, 2);
        sViewsWithIds.put(R.id.startPanel, 3);
        sViewsWithIds.put(R.id.sflRefresh, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.detailPanel, 6);
        sViewsWithIds.put(R.id.secondPane, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    public FragmentPromotionListBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentPromotionListBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the default subclass, the root in slot 0 is passed as rootLayout, so no separate
        // root field exists here. divider and firstPane are passed as null.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[6]
            , null
            , (EmptyViewStub) bindings[8]
            , null
            , (Guideline) bindings[2]
            , (RecyclerView) bindings[5]
            , (FragmentContainerView) bindings[7]
            , (SwipeRefreshLayout) bindings[4]
            , (CardView) bindings[3]
            , (Toolbar) bindings[1]
            );
        // Reaches the root through rootLayout, which the super call has just assigned, to clear
        // its tag before setRootTag records this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first rebind; it must stay after the field
        // assignments.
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
        // Pending means any flag bit is set; there is no child binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
