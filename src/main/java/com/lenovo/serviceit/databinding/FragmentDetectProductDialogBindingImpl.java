/*
 * Maps the dialog layout into an eleven-slot array, hands ten views to the abstract binding in its
 * parameter order (which differs from slot order), and keeps the root ConstraintLayout.
 * Construction ends with invalidateAll, so the binding starts dirty and a rebind is scheduled; the
 * later executeBindings pass only resets the flag. The mDirtyFlags initializer at the end of the
 * class runs right after the base constructor, before invalidateAll overwrites it.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binding for fragment_detect_product_dialog. It has no variables or observed fields.
 */
public class FragmentDetectProductDialogBindingImpl extends FragmentDetectProductDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow registration order, 1 to 10, with slot 0 reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDetectTitle, 1);
        sViewsWithIds.put(R.id.svProducts, 2);
        sViewsWithIds.put(R.id.rgProducts, 3);
        sViewsWithIds.put(R.id.llSingleProduct, 4);
        sViewsWithIds.put(R.id.tvDetectName, 5);
        sViewsWithIds.put(R.id.tvDetectId, 6);
        sViewsWithIds.put(R.id.tvDetectBrand, 7);
        sViewsWithIds.put(R.id.tvDetectType, 8);
        sViewsWithIds.put(R.id.tvDetectCancel, 9);
        sViewsWithIds.put(R.id.tvDetectConfirm, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDetectProductDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the ten registered ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentDetectProductDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: the first parameter, c, takes bindings[3], the view with
        // id rgProducts, and the last, p, takes bindings[1], tvDetectTitle.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // The cast requires a ConstraintLayout root; any other root type fails with
        // ClassCastException.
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
            // Any non-zero value, including the initial all-ones value, means a rebind is pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; executing just clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
