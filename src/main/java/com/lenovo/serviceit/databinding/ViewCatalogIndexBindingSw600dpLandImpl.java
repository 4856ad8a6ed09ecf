/*
 * Binding for the landscape sw600dp variant of the catalog index layout, filling only the four
 * section containers of ViewCatalogIndexBinding. The first constructor maps the root and four ids
 * into a five-slot array. The second passes the containers to the base class with null in its
 * other four view arguments, then calls invalidateAll to set the dirty flag and request a rebind.
 * executeBindings clears that flag again.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class ViewCatalogIndexBindingSw600dpLandImpl extends ViewCatalogIndexBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The landscape tablet layout shows the four sections side by side, without hint texts.
        sViewsWithIds = new android.util.SparseIntArray();
        // These indices decide which array slot the constructor reads for each view, for example
        // pc at 1 and data_center at 2.
        sViewsWithIds.put(R.id.pc, 1);
        sViewsWithIds.put(R.id.data_center, 2);
        sViewsWithIds.put(R.id.mobile_lenovo, 3);
        sViewsWithIds.put(R.id.mobile_moto, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootScrollView;

    public ViewCatalogIndexBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four section ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewCatalogIndexBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: bindings[2] goes
        // first and bindings[1] seventh. Each null fills a base field for a view that this layout
        // variant does not have, so code that reads those fields through the base type must check
        // them for null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[4]
            , null
            , (android.widget.LinearLayout) bindings[1]
            , null
            );
        this.rootScrollView = (android.widget.LinearLayout) bindings[0];
        this.rootScrollView.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Returns true for every id even though nothing is stored, so a caller sees each variable
        // as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing just clears the dirty flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
