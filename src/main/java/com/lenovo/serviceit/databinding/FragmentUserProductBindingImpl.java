/*
 * Binds the user product list layout, which has a toolbar, warranty and date rows with their
 * icons, a search row, a refreshable list, an empty view and a sort view. mapBindings fills
 * fifteen slots with the root LinearLayout at 0. The array constructor casts each slot into the
 * base's fields in the base's own argument order. As in the other bindings with no variables,
 * dirtyFlags only records a pending pass, set by invalidateAll and cleared by executeBindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentUserProductBindingImpl extends FragmentUserProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fourteen ids take slots 1 to 14, and with the root at 0 the array needs 15 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.ivAdd, 2);
        viewIdMap.put(R.id.llWarranty, 3);
        viewIdMap.put(R.id.tvWarranty, 4);
        viewIdMap.put(R.id.ivWarranty, 5);
        viewIdMap.put(R.id.llDate, 6);
        viewIdMap.put(R.id.tvDate, 7);
        viewIdMap.put(R.id.ivDate, 8);
        viewIdMap.put(R.id.tvSearch, 9);
        viewIdMap.put(R.id.ivSearch, 10);
        viewIdMap.put(R.id.sflRefresh, 11);
        viewIdMap.put(R.id.recycler_view, 12);
        viewIdMap.put(R.id.emptyView, 13);
        viewIdMap.put(R.id.sortView, 14);
    }

    /**
     * Starts at -1, so all bits read dirty until invalidateAll resets it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentUserProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    public FragmentUserProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not by number. For example ivAdd in
        // slot 2 goes second while the date icon in slot 8 goes third, and the sort view from slot
        // 14 is cast to ProductSortView. Moving an id in viewIdMap without updating the matching
        // cast here would put the wrong view in a field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.lenovo.serviceit.account.myproducts.widget.ProductSortView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag used to locate the root is cleared before setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so plain assignment resets the state.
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

    /**
     * Nothing is stored, and any variable id yields true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, because there are no expressions to evaluate.
            dirtyFlags = 0L;
        }
    }

}
