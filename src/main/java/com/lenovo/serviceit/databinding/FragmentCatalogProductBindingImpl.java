/*
 * Maps the catalog layout into a seven-slot array, passes six views to the abstract binding and
 * keeps the root FrameLayout itself. Construction ends with invalidateAll, so the binding starts
 * dirty and a rebind is scheduled; executeBindings only clears the flag. The mDirtyFlags
 * initializer at the end of the class still runs right after the base constructor, before
 * invalidateAll overwrites it.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binding for fragment_catalog_product. It has no variables or observed fields.
 */
public class FragmentCatalogProductBindingImpl extends FragmentCatalogProductBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 hold the id-tagged views and slot 0 holds the root, seven in all, which
        // matches the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.productLayout, 3);
        sViewsWithIds.put(R.id.seriesView, 4);
        sViewsWithIds.put(R.id.subSeriesView, 5);
        sViewsWithIds.put(R.id.addProductButton, 6);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentCatalogProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentCatalogProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.lenovo.serviceit.common.widget.EmptyView) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lenovo.serviceit.account.myproducts.widget.CatalogSeriesView) bindings[4]
            , (com.lenovo.serviceit.account.myproducts.widget.CatalogSubSeriesView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag left on the root; setRootTag then stores this binding on the root.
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
            // The binding is pending exactly while the flag is non-zero. invalidateAll sets it to
            // 1 and executeBindings sets it to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
