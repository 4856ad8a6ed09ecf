/*
 * Binds the tablet-landscape shop-category layout to typed view fields. A static table gives six
 * view ids the slots 1–6, mapBindings fills a 7-slot array whose slot 0 is the root
 * ConstraintLayout, and the second constructor passes those slots to the superclass fields. The
 * layout declares no variables, so the dirty-flag cycle sets one bit in invalidateAll and clears
 * it in executeBindings without writing to any view.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentShopCategoryBindingSw600dpLandImpl extends FragmentShopCategoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns, so each must be unique and below
        // the count of 7 passed in the first constructor, which is the highest slot (6) plus one
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.homeMenu, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rcvLeftMenu, 4);
        sViewsWithIds.put(R.id.flContainer, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = -1L;
    /**
     * If an id in the table is not found under root, its slot stays null, and the cast in the
     * second constructor passes that null into the matching field.
     */
    public FragmentShopCategoryBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentShopCategoryBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lenovo.serviceit.common.widget.HomeMenuView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[1]
            );
        // Slot 0 always holds the root view. Clearing its tag and then calling setRootTag links
        // root to this binding before invalidateAll schedules the first pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 marks the whole layout dirty, and hasPendingBindings reports true until
        // executeBindings resets the flags to 0.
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
        // The layout has no variables, so the value is not stored anywhere and the id is not
        // checked.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no observable change can mark this binding
        // dirty.
        return false;
    }

}
