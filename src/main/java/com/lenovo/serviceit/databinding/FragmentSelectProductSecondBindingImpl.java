/*
 * Binds the second product-selection sub-layout, which includes a catalog-index layout inside its
 * content layout. The constructor places the found views and the included binding in the
 * superclass, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also visit that included binding. A whole-binding change in the included binding sets bit 0x1 of
 * mDirtyFlags through onFieldChange.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSelectProductSecondBindingImpl extends FragmentSelectProductSecondBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 slots mapBindings fills: root 0, content layout 1, included binding 2,
        // and the two views found by ID at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 holds the view_catalog_index include, whose binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_catalog_index"},
            new int[] {2},
            new int[] {R.layout.view_catalog_index});
        // The title layout and the browse icon are found by ID and not by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_dev, 3);
        sViewsWithIds.put(R.id.browse_icon, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentSelectProductSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-slot array laid out by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSelectProductSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, reserved for the included catalog-index binding, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.lenovo.serviceit.databinding.ViewCatalogIndexBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // contentLayout was set by the superclass constructor just above, so its layout tag can
        // only be cleared after that call.
        this.contentLayout.setTag(null);
        // Ties catalogIndex to this binding so that its rebinds run as part of this binding's.
        setContainedBinding(this.catalogIndex);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable bit; bit 0x1 need not be set because catalogIndex is
                // invalidated directly.
                mDirtyFlags = 0x2L;
        }
        catalogIndex.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, so pending work anywhere below reports true.
        if (catalogIndex.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        catalogIndex.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 exists; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onCatalogIndexChanged((com.lenovo.serviceit.databinding.ViewCatalogIndexBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-binding change and returns true so a rebind follows; other
     * field ids return false.
     */
    public final boolean onCatalogIndexChanged(com.lenovo.serviceit.databinding.ViewCatalogIndexBinding CatalogIndex, int fieldId) {
        // field id 0 marks a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so changes during its execution set a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(catalogIndex);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catalogIndex
        flag 1 (0x2L): null
    flag mapping end*/
}
