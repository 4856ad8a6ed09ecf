/*
 * Binds a version of the tablet warranty-check layout that has no more-info ScrollView, so the
 * base field moreInfoDev is set to null. The root RelativeLayout and two inner RelativeLayouts
 * each contain one included sub-layout: title, search input or second section. Together with the
 * suggestions list, the upgrade text and the product view, these come from a nine-slot array. The
 * three nested bindings are observed local fields: a change from any of them sets a dirty bit
 * through onFieldChange, and invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner pass on to all three.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.warranty.ProductView;

public class FragmentWarrantyCheckTabletBindingSw600dpImpl extends FragmentWarrantyCheckTabletBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds the title at slot 3, slot 1 holds the search input at 4, and
        // slot 2 holds the second section at 5. Suggestions, the upgrade text and the product view
        // take slots 6 to 8, for 9 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_warranty_check_title"},
            new int[] {3},
            new int[] {R.layout.view_warranty_check_title});
        sIncludes.setIncludes(1, 
            new String[] {"view_warranty_check_search_input"},
            new int[] {4},
            new int[] {R.layout.view_warranty_check_search_input});
        sIncludes.setIncludes(2, 
            new String[] {"view_warranty_check_second"},
            new int[] {5},
            new int[] {R.layout.view_warranty_check_second});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestions, 6);
        sViewsWithIds.put(R.id.tvUpgradeWarranty, 7);
        sViewsWithIds.put(R.id.warranty_product, 8);
    }
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final RelativeLayout layoutThird;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    private boolean onChangeTitle(ViewWarrantyCheckTitleBinding binding, int fieldId) {
        // Only fieldId 0 sets the title bit 0x2; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSearchInput(ViewWarrantyCheckSearchInputBinding binding, int fieldId) {
        // Same rule for the search input, using bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecond(ViewWarrantyCheckSecondBinding binding, int fieldId) {
        // Same rule for the second section, using bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a rebind here only flushes the three nested bindings.
        executeBindingsOn(title);
        executeBindingsOn(searchInput);
        executeBindingsOn(second);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the parent report pending work, even when the parent's
        // own flags are 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        if (searchInput.hasPendingBindings()) {
            return true;
        }
        if (second.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for the parent; the children are invalidated next, and then one
                // rebind is requested.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        searchInput.invalidateAll();
        second.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field slot: 0 goes to the search input, 1 to the title and 2 to the
        // second section, and anything else returns false. For example, a search-input report with
        // fieldId 0 while the flags are 0 leaves them at 0x1, so hasPendingBindings returns true
        // until the next executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeSecond((ViewWarrantyCheckSecondBinding) object, fieldId);
            }
            return onChangeTitle((ViewWarrantyCheckTitleBinding) object, fieldId);
        }
        return onChangeSearchInput((ViewWarrantyCheckSearchInputBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All three nested bindings get the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        searchInput.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchInput
        flag 1 (0x2L): title
        flag 2 (0x4L): second
        flag 3 (0x8L): null
    */

    public FragmentWarrantyCheckTabletBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 here matches the size of the includes table, since this layout has no slot for a
        // ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentWarrantyCheckTabletBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null fills the moreInfoDev argument, so code that reads it through the base type has to
        // handle a missing view here. The product view comes from slot 8, not 9.
        super(bindingComponent, root, 3
            , (ViewWarrantyCheckTitleBinding) bindings[3]
            , (ViewWarrantyCheckSearchInputBinding) bindings[4]
            , null
            , (ViewWarrantyCheckSecondBinding) bindings[5]
            , (ListView) bindings[6]
            , (TextView) bindings[7]
            , (ProductView) bindings[8]
            );
        // Each link makes this binding the container of the child, so the child's rebind requests
        // are sent on to this binding.
        setContainedBinding(this.title);
        setContainedBinding(this.searchInput);
        this.layoutFirst = (RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.layoutFirst.setTag(null);
        this.layoutSecond = (RelativeLayout) bindings[1];
        this.layoutSecond.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[2];
        this.layoutThird.setTag(null);
        setContainedBinding(this.second);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, invalidates every child, and schedules the
        // first rebind.
        invalidateAll();
    }

}
