/*
 * Connects a ConstraintLayout-rooted layout to DialogEditProductNameBinding. mapBindings fills a
 * 7-slot array from the static id table; slot 0 is the root, kept here in mboundView0, and the
 * second constructor casts slots 1 to 6 into the base's view fields. Nothing is data-bound, so
 * dirtyFlags only marks a pending rebind between invalidateAll and executeBindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class DialogEditProductNameBindingImpl extends DialogEditProductNameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts below: btnCancel at 3 becomes cancelButton,
        // btnUpdateName at 4 becomes updateNameButton, etName at 2 becomes nameEditText and llEdit
        // at 1 becomes editLayout.
        sViewsWithIds.put(R.id.llEdit, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnUpdateName, 4);
        sViewsWithIds.put(R.id.loadBg, 5);
        sViewsWithIds.put(R.id.lottieAnimView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogEditProductNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogEditProductNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 with a rebind requested until executeBindings runs and zeroes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1 under the lock on this, the same lock
                // hasPendingBindings and executeBindings take.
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

    @Override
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
