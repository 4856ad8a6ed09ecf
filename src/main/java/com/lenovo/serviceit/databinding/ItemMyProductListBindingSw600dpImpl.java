/*
 * Alternate concrete binding for the product list item, with the same seventeen ids as
 * ItemMyProductListBindingImpl in a different slot order. Views are collected once at construction
 * and passed to the base constructor, and with no variables a rebind only clears the dirty flag.
 * Construction maps the views, clears the root tag, sets this binding on the root, then marks
 * itself dirty.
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

public class ItemMyProductListBindingSw600dpImpl extends ItemMyProductListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. invalidateAll sets it to 1 and executeBindings sets it to
     * 0, both under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots differ from the default impl: button_dev, warranty_check and repair_status
        // take 8 to 10. That pushes sn_dev to 11, tvMachineType to 15 and warranty_status to 16.
        sViewsWithIds.put(R.id.llPic, 1);
        sViewsWithIds.put(R.id.ivProduct, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.content_dev, 4);
        sViewsWithIds.put(R.id.title_dev, 5);
        sViewsWithIds.put(R.id.ivMoreOpts, 6);
        sViewsWithIds.put(R.id.tvProductNickName, 7);
        sViewsWithIds.put(R.id.button_dev, 8);
        sViewsWithIds.put(R.id.warranty_check, 9);
        sViewsWithIds.put(R.id.repair_status, 10);
        sViewsWithIds.put(R.id.sn_dev, 11);
        sViewsWithIds.put(R.id.tvSerialNumber, 12);
        sViewsWithIds.put(R.id.llAddSn, 13);
        sViewsWithIds.put(R.id.mtm_dev, 14);
        sViewsWithIds.put(R.id.tvMachineType, 15);
        sViewsWithIds.put(R.id.warranty_status, 16);
        sViewsWithIds.put(R.id.subscription_view, 17);
    }

    public ItemMyProductListBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots hold the root at 0 and the seventeen ids at 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemMyProductListBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the same order as in the default impl, and only the indexes change.
        // For example, the first argument reads slot 8 here, where the default reads 14. Any
        // change to the map above needs the matching index change in these casts.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
                , (ProductSubscribeView) bindings[17]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (WarrantyStatusView) bindings[16]
        );
        // Slot 0 becomes rootView in the base class. Its tag is cleared, then setRootTag links
        // this binding to the root view.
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
