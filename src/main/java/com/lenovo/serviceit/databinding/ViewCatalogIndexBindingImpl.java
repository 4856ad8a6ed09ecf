/*
 * Binds the catalog index layout, rooted in a ScrollView, by mapping four section layouts and
 * their hints to array slots and passing them to the superclass in its parameter order. There are
 * no variables or observed fields, so the binding cycle only sets and clears the dirty flag.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class ViewCatalogIndexBindingImpl extends ViewCatalogIndexBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 alternate between a section layout and its hint, starting from R.id.pc;
        // slot 0 is the ScrollView root, giving 9 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pc, 1);
        sViewsWithIds.put(R.id.pc_hint, 2);
        sViewsWithIds.put(R.id.data_center, 3);
        sViewsWithIds.put(R.id.data_center_hint, 4);
        sViewsWithIds.put(R.id.mobile_lenovo, 5);
        sViewsWithIds.put(R.id.mobile_lenovo_hint, 6);
        sViewsWithIds.put(R.id.mobile_moto, 7);
        sViewsWithIds.put(R.id.mobile_moto_hint, 8);
    }
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public ViewCatalogIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ViewCatalogIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.pc is slot 1 and R.id.pc_hint is slot 2, yet they are passed last as
        // pcLayout and pcHint, because the superclass lists the data center pair first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root slot is cast to ScrollView and kept in its own field, since the superclass has
        // no parameter for the root.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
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
        // Clears the flag without updating any view; hasPendingBindings then returns false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
