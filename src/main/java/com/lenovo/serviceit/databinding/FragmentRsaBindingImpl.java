/*
 * Binds the RSA fragment layout, whose ScrollView root holds two RecyclerViews, three ImageViews,
 * a ConstraintLayout and thirteen TextViews, all located by resource id. The constructor fills a
 * 20-slot array through mapBindings, passes the typed slots to the superclass and requests a first
 * rebind. There are no local fields, so mDirtyFlags uses a single bit that only records whether a
 * full rebind is pending. executeBindings clears that bit and does nothing else.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;

public class FragmentRsaBindingImpl extends FragmentRsaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings finds every child view through the id
        // table below.
        sIncludes = null;
        // Each id maps to a slot in the 20-slot array. Slot 0 is taken by the root, so the ids
        // fill slots 1 to 19, and the constructor casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.ima, 2);
        sViewsWithIds.put(R.id.rv_product, 3);
        sViewsWithIds.put(R.id.check_update, 4);
        sViewsWithIds.put(R.id.con, 5);
        sViewsWithIds.put(R.id.ima2, 6);
        sViewsWithIds.put(R.id.ima3, 7);
        sViewsWithIds.put(R.id.tv_model, 8);
        sViewsWithIds.put(R.id.tv_model2, 9);
        sViewsWithIds.put(R.id.tv_sn, 10);
        sViewsWithIds.put(R.id.tv_sn2, 11);
        sViewsWithIds.put(R.id.tv_version, 12);
        sViewsWithIds.put(R.id.tv_version2, 13);
        sViewsWithIds.put(R.id.tv_current, 14);
        sViewsWithIds.put(R.id.tv_current2, 15);
        sViewsWithIds.put(R.id.tv_available, 16);
        sViewsWithIds.put(R.id.tv_available2, 17);
        sViewsWithIds.put(R.id.warning, 18);
        sViewsWithIds.put(R.id.warning2, 19);
    }
    // views
    @NonNull
    public final ScrollView rootScrollView;

    public FragmentRsaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 is the root plus the 19 ids in the table, and it must cover every slot
        // index the table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentRsaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false. Slots are passed in the order the superclass constructor takes them, not in slot
        // order; for example, slot 4 comes first and slot 1 sixth.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so the binding reports pending work
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lowest bit, and it is free because there are no local fields to take
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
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
            // No values are bound to views here; clearing the flag is the only effect, and it ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
