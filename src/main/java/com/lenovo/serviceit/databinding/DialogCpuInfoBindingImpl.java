/*
 * Binds a ScrollView-rooted layout with ten child views to the DialogCpuInfoBinding base.
 * mapBindings fills an 11-slot array using the static id table, and the second constructor casts
 * each slot into the order the base constructor expects. The root ScrollView at slot 0 is kept
 * here in mboundView0, not in the base. With no variables or observed fields, dirtyFlags only
 * tracks whether a rebind is pending.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class DialogCpuInfoBindingImpl extends DialogCpuInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 10 in listed order, but the base constructor takes them in
        // another order; for example slot 7 (software_cpu_core) is its fourth view argument, so
        // this table and the cast list must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_dev, 1);
        sViewsWithIds.put(R.id.software_cpu_frame, 2);
        sViewsWithIds.put(R.id.frame_divider, 3);
        sViewsWithIds.put(R.id.software_cpu_bogo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.software_cpu_hard, 6);
        sViewsWithIds.put(R.id.software_cpu_core, 7);
        sViewsWithIds.put(R.id.software_cpu_max, 8);
        sViewsWithIds.put(R.id.software_cpu_min, 9);
        sViewsWithIds.put(R.id.software_cpu_cur, 10);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public DialogCpuInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogCpuInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with dirtyFlags at 1 and a rebind requested, so hasPendingBindings reports true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Resetting the flag is the whole binding step, since no expressions are bound; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
