/*
 * Binds the promotion detail layout, which includes a title layout with its own binding. The
 * static tables tell mapBindings where to place the included binding and each id-tagged view in a
 * 12-slot array. The constructor casts the slots into the base fields and registers the title as a
 * contained binding. Invalidation, pending checks, the lifecycle owner and rebinds are each passed
 * on to that title binding. A change reported by the title sets bit 0x1, while invalidateAll sets
 * bit 0x2.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;

public class FragmentPromotionDetailBindingImpl extends FragmentPromotionDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root ConstraintLayout, 1 is the included title, and 2
        // to 11 are the id-tagged views below. setIncludes(0, ...) says the root holds the
        // include, so mapBindings puts the title's binding object, not a view, in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"view_warranty_promotion_title"}
            , new int[] {1}
            , new int[] {R.layout.view_warranty_promotion_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con, 2);
        sViewsWithIds.put(R.id.tv_serial_key, 3);
        sViewsWithIds.put(R.id.tv_serial_value, 4);
        sViewsWithIds.put(R.id.tv_model_key, 5);
        sViewsWithIds.put(R.id.tv_model_value, 6);
        sViewsWithIds.put(R.id.tv_date_key, 7);
        sViewsWithIds.put(R.id.tv_date_value, 8);
        sViewsWithIds.put(R.id.tv_upload, 9);
        sViewsWithIds.put(R.id.ima_upload, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentPromotionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentPromotionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the title binding, which
        // onFieldChange dispatches. Arguments follow the base constructor's order, not slot order.
        // For example, R.id.tv_upload is slot 9 and lands in the last TextView parameter.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[10]
            , (ViewWarrantyPromotionTitleBinding) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Registers the title binding as a child of this one. titleBinding only holds its value
        // once the super call above has run, so this cannot move earlier.
        setContainedBinding(titleBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind refresh the title's views too.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, because executeBindings is what drives
        // the title's rebind.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title the same owner, so both bindings observe under one lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ViewWarrantyPromotionTitleBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included title binding as dirty when it reports a change of all fields
    public final boolean onTitleChanged(ViewWarrantyPromotionTitleBinding TitleBinding, int fieldId) {
        // Field id 0 sets bit 0x1, so the flags become 0x1, or 0x3 if invalidateAll's 0x2 is still
        // pending. Returning true tells the framework to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits, then runs any pending rebind of the title; this layout has no
            // expressions of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
