/*
 * Binds the default hardware test start layout: a ScrollView root in slot 0 and fourteen views
 * found by ID in slots 1 to 14, which the constructor casts into the superclass fields. The layout
 * has no includes, variables or observed fields. Its dirty state is therefore one bit, set by
 * invalidateAll and cleared by executeBindings, which binds nothing further.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBeforeHardwareTestBindingImpl extends FragmentBeforeHardwareTestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the order of these entries and must match the constructor's casts;
        // for example, iv_before_all is slot 11 here, and that is the first cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.lin_bg_one, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_last_test_time, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_cellular_network, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_gps, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.lin_result_details, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_result_tip, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_result, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_quickTest, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_start_right, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rel_view_bg, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.iv_before_all, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_before_txt, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.recycler_view_status, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rel_hardware_diagnostic, 14);
    }

    @NonNull
    public final android.widget.ScrollView rootScrollView;
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll brings it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentBeforeHardwareTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentBeforeHardwareTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Local field count is 0 because nothing is observed. The root ScrollView is not passed on
        // but kept in rootScrollView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.rey.material.widget.TextView) bindings[12]
                , (com.rey.material.widget.TextView) bindings[3]
                , (com.rey.material.widget.TextView) bindings[4]
                , (com.rey.material.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.rey.material.widget.TextView) bindings[7]
                , (com.rey.material.widget.TextView) bindings[6]
                , (com.rey.material.widget.TextView) bindings[9]
        );


        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag marks it with this binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's bit counts, as there are no child bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local fields, no change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
