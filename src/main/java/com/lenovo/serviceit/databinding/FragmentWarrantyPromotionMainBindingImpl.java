/*
 * mapBindings fills a 9-slot array using two tables: sIncludes places the included title binding
 * at slot 1, and sViewsWithIds places views at slots 2 to 8. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to layoutToolbar, so every pass over
 * this binding reaches the child. The count of 1 passed to the base constructor gives it one
 * observed local field, whose changes arrive in onFieldChange.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWarrantyPromotionMainBindingImpl extends FragmentWarrantyPromotionMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Inside the view at slot 0, the include tagged view_warranty_promotion_title becomes a
        // binding stored at slot 1. The 9 passed to IncludedLayouts matches the array size used by
        // mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"view_warranty_promotion_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_warranty_promotion_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAvailable, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvSubmit, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.indicatorAvailable, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.indicatorSubmit, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.warranty_container, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWarrantyPromotionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentWarrantyPromotionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (ViewWarrantyPromotionTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 belongs to the observed local field, so a full invalidate uses the next bit,
            // 0x2, to mark the whole binding dirty.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with clean flags still reports pending work while the included binding has
        // unexecuted changes.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 is accepted, which sets bit 0 (flags |= 1) and returns
        // true. A localFieldId of 1, or any nonzero fieldId, returns false and leaves the flags
        // unchanged.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flags, so one pass
        // updates parent and child together.
        executeBindingsOn(layoutToolbar);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
