/*
 * Fills a FragmentNoInvoiceDialogBinding from an inflated tree whose root, in slot 0, is a
 * MaxHeightFrameLayout rather than a ConstraintLayout. mapBindings collects ten slots, and the
 * array constructor hands all of them, root included, to the superclass constructor. The rebind
 * cycle only sets and clears one dirty bit.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentNoInvoiceDialogBindingImpl extends FragmentNoInvoiceDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots feed the casts in the array constructor. For example, R.id.llFile is slot 3 and is
        // cast to ConstraintLayout, while R.id.llAction, slot 6, is cast to LinearLayout. Changing
        // a view's type in the layout needs both sides updated.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llFile, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.ivFile, 5);
        sViewsWithIds.put(R.id.llAction, 6);
        sViewsWithIds.put(R.id.tvYes, 7);
        sViewsWithIds.put(R.id.tvNo, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }

    public FragmentNoInvoiceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine ids; slots whose views are absent from the tree stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentNoInvoiceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The root arrives as an inherited field set by the superclass constructor, so its tag can
        // only be cleared after super() returns. setRootTag then tags it with this binding.
        this.maxHeightFrameLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
