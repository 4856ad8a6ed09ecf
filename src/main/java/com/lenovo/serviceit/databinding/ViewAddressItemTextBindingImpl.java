/*
 * Binds an address input item whose root is a RelativeLayout by mapping ten child views by ID into
 * slots of an object array and handing them to the superclass constructor. It declares no
 * variables and observes no fields, so its binding cycle only moves the dirty flag: the
 * constructor sets it through invalidateAll and requests a rebind, and executeBindings clears it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class ViewAddressItemTextBindingImpl extends ViewAddressItemTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view ID to its slot in the bindings array; slot 0 is left for the root,
        // which the constructor reads as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.clKey, 2);
        sViewsWithIds.put(R.id.tvKey, 3);
        sViewsWithIds.put(R.id.tvMustHave, 4);
        sViewsWithIds.put(R.id.clContent, 5);
        sViewsWithIds.put(R.id.tvIn, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.inputLayoutDrop, 8);
        sViewsWithIds.put(R.id.autoCompleteTextView, 9);
        sViewsWithIds.put(R.id.tvHint, 10);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ViewAddressItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 plus the ten IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ViewAddressItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example
        // R.id.editText maps to slot 7, so bindings[7] is passed as the EditText, the fourth view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of dirtyFlags lock on this instance, so a set here and a clear in
        // executeBindings do not interleave.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings runs, because invalidateAll set the
        // flag to 0x1.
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
            dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
