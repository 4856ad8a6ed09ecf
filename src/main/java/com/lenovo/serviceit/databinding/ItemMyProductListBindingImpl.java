/*
 * Concrete binding for the product list item that locates eighteen views, the root by its tag and
 * the rest by id, and hands them to the base constructor in a fixed argument order. No variables
 * or observed fields are declared, so rebinding does no view work. Construction runs in this
 * order: map the views, clear the root tag, set this binding on the root, then mark everything
 * dirty.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.ProductSubscribeView;
import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

public class ItemMyProductListBindingImpl extends ItemMyProductListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. It is set to 1 by invalidateAll and cleared by
     * executeBindings under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Seventeen ids take slots 1 to 17, so button_dev sits at 14 and subscription_view at 17.
        // The root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPic, 1);
        sViewsWithIds.put(R.id.ivProduct, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.content_dev, 4);
        sViewsWithIds.put(R.id.title_dev, 5);
        sViewsWithIds.put(R.id.ivMoreOpts, 6);
        sViewsWithIds.put(R.id.tvProductNickName, 7);
        sViewsWithIds.put(R.id.sn_dev, 8);
        sViewsWithIds.put(R.id.tvSerialNumber, 9);
        sViewsWithIds.put(R.id.llAddSn, 10);
        sViewsWithIds.put(R.id.mtm_dev, 11);
        sViewsWithIds.put(R.id.tvMachineType, 12);
        sViewsWithIds.put(R.id.warranty_status, 13);
        sViewsWithIds.put(R.id.button_dev, 14);
        sViewsWithIds.put(R.id.warranty_check, 15);
        sViewsWithIds.put(R.id.repair_status, 16);
        sViewsWithIds.put(R.id.subscription_view, 17);
    }

    public ItemMyProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots are needed: the root at index 0 plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemMyProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view class in the layout and the base constructor's
        // parameter order. A wrong index throws ClassCastException here; for example, slot 17 must
        // hold a ProductSubscribeView.
        super(bindingComponent, root, 0
                , (View) bindings[14]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[8]
                , (ProductSubscribeView) bindings[17]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (WarrantyStatusView) bindings[13]
        );
        // rootView comes from slot 0 through the base constructor. Its tag is cleared before
        // setRootTag stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
