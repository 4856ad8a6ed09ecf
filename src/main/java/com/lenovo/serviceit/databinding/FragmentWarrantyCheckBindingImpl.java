/*
 * Binds the warranty-check fragment layout, which includes two sub-layouts, a title and a search
 * input, alongside a detail web view. Each nested binding is an observed local field (search input
 * 0, title 1), so a change it reports goes through onFieldChange into a dirty bit here.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each pass on to both
 * nested bindings, so the parent and its children are rebound and queried as one unit.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.supportweb.iframe.WebViewDetailView;

public class FragmentWarrantyCheckBindingImpl extends FragmentWarrantyCheckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes are keyed by the slot of the view that contains them: slot 0, the root,
        // holds the title at slot 1 and the search input at slot 2. The detail view takes slot 3,
        // which makes 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_warranty_check_title", "view_warranty_check_search_input"},
            new int[] {1, 2},
            new int[] {R.layout.view_warranty_check_title,
                R.layout.view_warranty_check_search_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own, so its rebind only flushes the two nested
        // bindings, title first and then search input.
        executeBindingsOn(title);
        executeBindingsOn(searchInput);
    }

    public final boolean onChangeTitle(ViewWarrantyCheckTitleBinding binding, int fieldId) {
        // Only fieldId 0 sets bit 0x2; any other id leaves the flags alone and returns false, so
        // the caller sees no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSearchInput(ViewWarrantyCheckSearchInputBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding that still has pending work counts as pending for the parent, even when
        // the parent's own flags are 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        if (searchInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for the parent itself; each child is invalidated on its own
                // before a single rebind is requested here.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        searchInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field slot: 0 goes to the search input (bit 0x1), 1 goes to the title
        // (bit 0x2), and any other slot returns false. For example, a title report with fieldId 0
        // while the flags are 0 leaves them at 0x2, and hasPendingBindings then returns true.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeTitle((ViewWarrantyCheckTitleBinding) object, fieldId);
        }
        return onChangeSearchInput((ViewWarrantyCheckSearchInputBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to both nested bindings as well, so the whole tree uses one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        searchInput.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchInput
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    */

    public FragmentWarrantyCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the title, 2 the search input and 3 the detail view, so the 4 here
        // matches the size of the includes table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentWarrantyCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves one observed local field for each nested binding.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (WebViewDetailView) bindings[3]
            , (ViewWarrantyCheckTitleBinding) bindings[1]
            , (ViewWarrantyCheckSearchInputBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        // setContainedBinding makes this binding the container of each child, so a rebind that a
        // child requests is sent on to this binding.
        setContainedBinding(this.title);
        setContainedBinding(this.searchInput);
        setRootTag(root);
        // Called after the children are linked and the root is tagged, so the first rebind reaches
        // every nested binding.
        invalidateAll();
    }

}
