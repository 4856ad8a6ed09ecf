/*
 * Binds a RelativeLayout-rooted layout to ViewProductBinding, handing nine id-bearing views to the
 * base class. These are a WarrantyStatusView, two ImageViews, two LinearLayouts and four
 * TextViews. mapBindings fills a ten-slot array in one pass over the inflated tree, and the array
 * constructor casts each slot. mDirtyFlags is the only mutable state; it is guarded by the
 * object's lock and only signals whether a binding pass is pending.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

public class ViewProductBindingImpl extends ViewProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id's slot is its position in this list, so R.id.warranty_status lands in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMoreOpts, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.content_dev, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.warranty_status, 5);
        sViewsWithIds.put(R.id.lin_product, 6);
        sViewsWithIds.put(R.id.model, 7);
        sViewsWithIds.put(R.id.serial_number, 8);
        sViewsWithIds.put(R.id.purchase_date, 9);
    }


    @NonNull
    public final RelativeLayout mboundView0;

    public ViewProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ViewProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots appear in the base parameter order: content_dev from slot 3 first, then icon from
        // slot 2 and ivMoreOpts from slot 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (WarrantyStatusView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted; none is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
