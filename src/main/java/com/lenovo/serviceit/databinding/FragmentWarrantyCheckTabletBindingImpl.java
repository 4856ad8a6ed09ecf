/*
 * Binds the tablet warranty-check layout. The root RelativeLayout and two inner RelativeLayouts
 * each contain one included sub-layout: title, search input and a second section. The constructor
 * takes these, together with four id-tagged views (suggestions, upgrade text, more-info ScrollView
 * and product view), from a ten-slot array and links the three nested bindings as children. A
 * change reported by any child sets a dirty bit through onFieldChange. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each reach all three children, so the
 * parent and the nested views stay in step.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.warranty.ProductView;

public class FragmentWarrantyCheckTabletBindingImpl extends FragmentWarrantyCheckTabletBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes are keyed by the slot of the view that contains them: slot 0 (the root)
        // holds the title at slot 3, slot 1 holds the search input at 4, and slot 2 holds the
        // second section at 5. The id-only views take slots 6 to 9, for 10 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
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
        sViewsWithIds.put(R.id.more_info_dev, 8);
        sViewsWithIds.put(R.id.warranty_product, 9);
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
        // Only fieldId 0 sets the title bit 0x2; any other id returns false and leaves the flags
        // alone.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no view expressions of its own, so a rebind here only flushes the three
        // nested bindings in this order.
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
        // The parent reports pending work while its own flags are not 0 or while any child still
        // has pending work.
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
                // Bit 0x8 stands for the parent itself; after that, each child is invalidated on
                // its own, and then one rebind is requested.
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
        // second section, and any other slot returns false. For example, a second-section report
        // with fieldId 0 while the flags are 0x2 turns them into 0x6.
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

    public final boolean onChangeSecond(ViewWarrantyCheckSecondBinding binding, int fieldId) {
        // Only fieldId 0 sets bit 0x4 for the second section.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner goes to all three nested bindings.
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

    public FragmentWarrantyCheckTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the size of the includes table: slots 0 to 2 for the layouts, 3 to 5 for the
        // includes, and 6 to 9 for the id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentWarrantyCheckTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: the ScrollView at
        // slot 8 comes before the second section at slot 5. The 3 gives one observed local field
        // for each nested binding.
        super(bindingComponent, root, 3
            , (ViewWarrantyCheckTitleBinding) bindings[3]
            , (ViewWarrantyCheckSearchInputBinding) bindings[4]
            , (ScrollView) bindings[8]
            , (ViewWarrantyCheckSecondBinding) bindings[5]
            , (ListView) bindings[6]
            , (TextView) bindings[7]
            , (ProductView) bindings[9]
            );
        // Linking each child makes this binding its container, so the child's rebind requests are
        // sent on to this binding.
        setContainedBinding(this.title);
        setContainedBinding(this.searchInput);
        this.layoutFirst = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these layouts.
        this.layoutFirst.setTag(null);
        this.layoutSecond = (RelativeLayout) bindings[1];
        this.layoutSecond.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[2];
        this.layoutThird.setTag(null);
        setContainedBinding(this.second);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, invalidates every child, and schedules the
        // first rebind.
        invalidateAll();
    }

}
