/*
 * Binds the wide-landscape hardware test start layout, which has a LinearLayout root in slot 0
 * instead of a ScrollView. Its fourteen ID-mapped views take slots 1 to 14 in a different order
 * from the default layout, and the constructor's casts follow that order into the same superclass
 * fields. Nothing is observed or included, so invalidateAll sets one dirty bit and executeBindings
 * clears it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBeforeHardwareTestBindingSw600dpLandImpl extends FragmentBeforeHardwareTestBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Here rel_hardware_diagnostic moves up to slot 10, and the four views that followed it in
        // the default order each move one slot later, so iv_before_all is slot 12 and
        // recycler_view_status is slot 14. Changing this order means changing the casts too.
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
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rel_hardware_diagnostic, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rel_view_bg, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.iv_before_all, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tv_before_txt, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.recycler_view_status, 14);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentBeforeHardwareTestBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, the same count as the default layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentBeforeHardwareTestBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The fifth and sixth casts take slots 10 and 11 here, against 14 and 10 in the default
        // layout, because the superclass fields keep a fixed order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.rey.material.widget.TextView) bindings[13]
                , (com.rey.material.widget.TextView) bindings[3]
                , (com.rey.material.widget.TextView) bindings[4]
                , (com.rey.material.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.rey.material.widget.TextView) bindings[7]
                , (com.rey.material.widget.TextView) bindings[6]
                , (com.rey.material.widget.TextView) bindings[9]
        );


        // The root is a LinearLayout kept in rootLayout, outside the superclass fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1, the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so only this bit decides.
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
        // No local fields exist, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit ends the pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
