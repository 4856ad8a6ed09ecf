/*
 * Holds typed references to the views of the wide landscape service tab layout, whose root is a
 * `SlidingPaneLayout`. A static table assigns 35 view ids to slots 1 to 35, and `mapBindings`
 * fills a 36-entry array. The three-argument constructor casts each entry into the base
 * constructor's order. This layout fills base slots that other variants leave null (a
 * `NestedScrollView`, two extra `ImageView`s and a second `Barrier`) and passes null where it
 * lacks a view. With no variables, `mDirtyFlags` only tracks a pending pass under the object's
 * lock.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentServiceTabBindingSw600dpLandImpl extends FragmentServiceTabBinding {

    /**
     * No included layouts, so no child is bound as a nested binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers differ from the other service tab variants: `R.id.btnChange` is 16
        // here, not 15. The casts in the three-argument constructor must follow this table, not
        // the others.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.lenaGroup, 2);
        sViewsWithIds.put(R.id.lenaBg, 3);
        sViewsWithIds.put(R.id.ivLena, 4);
        sViewsWithIds.put(R.id.sc, 5);
        sViewsWithIds.put(R.id.con, 6);
        sViewsWithIds.put(R.id.productValidGroup, 7);
        sViewsWithIds.put(R.id.productBasicInfoGroup, 8);
        sViewsWithIds.put(R.id.blankGroup, 9);
        sViewsWithIds.put(R.id.ivBlankPic, 10);
        sViewsWithIds.put(R.id.tvBlankTips, 11);
        sViewsWithIds.put(R.id.tvSelectMyProduct, 12);
        sViewsWithIds.put(R.id.ivProductPic, 13);
        sViewsWithIds.put(R.id.tvProductName, 14);
        sViewsWithIds.put(R.id.nameBarrier, 15);
        sViewsWithIds.put(R.id.btnChange, 16);
        sViewsWithIds.put(R.id.tvSerialNumberLabel, 17);
        sViewsWithIds.put(R.id.tvSerialNumber, 18);
        sViewsWithIds.put(R.id.ivAddSn, 19);
        sViewsWithIds.put(R.id.tvMachineTypeLabel, 20);
        sViewsWithIds.put(R.id.tvMachineType, 21);
        sViewsWithIds.put(R.id.viewWarrantyStatus, 22);
        sViewsWithIds.put(R.id.linFailStatus, 23);
        sViewsWithIds.put(R.id.btnCurrent, 24);
        sViewsWithIds.put(R.id.btnTroubleShot, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.tvProductHelpDesc, 27);
        sViewsWithIds.put(R.id.sflRefresh, 28);
        sViewsWithIds.put(R.id.ivStartArrow, 29);
        sViewsWithIds.put(R.id.rvCategory, 30);
        sViewsWithIds.put(R.id.ivEndArrow, 31);
        sViewsWithIds.put(R.id.overlaySpace, 32);
        sViewsWithIds.put(R.id.ima_guide, 33);
        sViewsWithIds.put(R.id.rvContent, 34);
        sViewsWithIds.put(R.id.emptyView, 35);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.slidingpanelayout.widget.SlidingPaneLayout rootLayout;

    public FragmentServiceTabBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 is slot 0 for the root plus 35 id-mapped views, numbered 1 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FragmentServiceTabBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Null goes to base slots whose views this
        // layout lacks, so those base fields are null here. The `ImageView`s from slots 31 and 29,
        // the `Barrier` from slot 15 and the `NestedScrollView` from slot 5 fill positions the
        // other service tab variants pass as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , null
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Space) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.lenovo.serviceit.support.warranty.WarrantyStatusView) bindings[22]
            );
        // The root in slot 0 is a `SlidingPaneLayout`, so `rootLayout` has that type here. Its tag
        // is cleared after mapping.
        this.rootLayout = (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup by the library.
        setRootTag(root);
        // Changes the starting -1 to 1 and requests a pass, keeping `hasPendingBindings` true
        // until one runs.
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
        // True from construction until `executeBindings`, and again after each `invalidateAll`.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never sets a dirty flag.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is all a pass does, as there are no expressions to apply to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
