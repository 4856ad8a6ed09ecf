/*
 * Holds typed references to the views of one service tab layout. The static table gives each view
 * id a slot number, and `mapBindings` fills a 34-entry array from the inflated tree. The
 * three-argument constructor then casts each entry into the order the base constructor expects.
 * The layout has no variables or expressions, so `mDirtyFlags` only records whether a rebind was
 * requested. `invalidateAll` sets it, `hasPendingBindings` reads it and `executeBindings` clears
 * it, all under the object's lock.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentServiceTabBindingImpl extends FragmentServiceTabBinding {

    /**
     * With no included layouts, `mapBindings` never treats a child view as the root of a nested
     * binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 33 because slot 0 holds the root. If a number here changes, the
        // matching cast in the three-argument constructor must change too, or a view lands in the
        // wrong field or the cast throws `ClassCastException`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.lenaGroup, 2);
        sViewsWithIds.put(R.id.lenaBg, 3);
        sViewsWithIds.put(R.id.ivLena, 4);
        sViewsWithIds.put(R.id.clProduct, 5);
        sViewsWithIds.put(R.id.productValidGroup, 6);
        sViewsWithIds.put(R.id.productBasicInfoGroup, 7);
        sViewsWithIds.put(R.id.blankGroup, 8);
        sViewsWithIds.put(R.id.ivBlankPic, 9);
        sViewsWithIds.put(R.id.tvBlankTips, 10);
        sViewsWithIds.put(R.id.tvSelectMyProduct, 11);
        sViewsWithIds.put(R.id.ivGuideline, 12);
        sViewsWithIds.put(R.id.ivProductPic, 13);
        sViewsWithIds.put(R.id.tvProductName, 14);
        sViewsWithIds.put(R.id.btnChange, 15);
        sViewsWithIds.put(R.id.viewWarrantyStatus, 16);
        sViewsWithIds.put(R.id.linFailStatus, 17);
        sViewsWithIds.put(R.id.tvSerialNumberLabel, 18);
        sViewsWithIds.put(R.id.tvSerialNumber, 19);
        sViewsWithIds.put(R.id.ivAddSn, 20);
        sViewsWithIds.put(R.id.tvMachineTypeLabel, 21);
        sViewsWithIds.put(R.id.tvMachineType, 22);
        sViewsWithIds.put(R.id.btnCurrent, 23);
        sViewsWithIds.put(R.id.btnTroubleShot, 24);
        sViewsWithIds.put(R.id.barrier, 25);
        sViewsWithIds.put(R.id.tvProductHelpDesc, 26);
        sViewsWithIds.put(R.id.sflRefresh, 27);
        sViewsWithIds.put(R.id.rvCategory, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.overlaySpace, 30);
        sViewsWithIds.put(R.id.ima_guide, 31);
        sViewsWithIds.put(R.id.rvContent, 32);
        sViewsWithIds.put(R.id.emptyView, 33);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentServiceTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 is the root slot plus the 33 views that have ids; a smaller count would
        // leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentServiceTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches `onFieldChange` never
        // reacting. Each `null` fills a base slot for a view this layout lacks, so that base field
        // stays null with this variant. Arguments follow the base constructor's parameter order,
        // not slot order: the `Barrier` from slot 25 comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , null
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , null
            , (android.widget.Space) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , null
            , (com.lenovo.serviceit.common.widget.SearchHintView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.lenovo.serviceit.support.warranty.WarrantyStatusView) bindings[16]
            );
        // The root view always sits in slot 0, and its tag is cleared once mapping has read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a pass, so `hasPendingBindings` stays true
        // until `executeBindings` runs.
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
        // Reports true from construction until the next `executeBindings`, and again after each
        // `invalidateAll`.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout declares no variables
        // to assign.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; there are no expressions whose values would be
        // written to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
