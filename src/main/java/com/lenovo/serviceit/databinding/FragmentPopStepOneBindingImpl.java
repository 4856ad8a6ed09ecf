/*
 * Binds the views of the FragmentPopStepOne layout to typed fields. A static id-to-slot table
 * drives mapBindings, which fills a 61-entry array from the inflated hierarchy, and the
 * constructor casts each slot into the base class. The only observed child is the included title
 * binding, registered as local field 0. Its change events set dirty bits through onFieldChange,
 * and executeBindings clears them and runs the child's pending bindings. mDirtyFlags is shared
 * state guarded by synchronized(this), and every method that reads or writes it takes that lock.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This binding holds no layout variables, so its binding work is forwarding to the included title
 * binding and tracking that binding's dirty state.
 */
public class FragmentPopStepOneBindingImpl extends FragmentPopStepOneBinding  {

    /**
     * Both tables are static and built once when the class loads, then shared by every instance's
     * mapBindings call.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 includes view_pop_title, and the binding for that include goes
        // into slot 1. The table size of 61 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0, 
            new String[] {"view_pop_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_pop_title});
        // Maps each remaining view id to its array slot, from 2 through 60. For example,
        // R.id.tvCountry lands in slot 15, which the constructor casts to TextView. SparseIntArray
        // is keyed by id, so the order of the put calls does not matter. Each slot number must be
        // unique and below 61 to fit the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clTop, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivOne, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivTwo, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivThree, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vOne, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vTwo, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvOne, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTwo, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvThree, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.nsv, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepOneTitle, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepOneDes, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFeedBack, 14);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvCountry, 15);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvCountryMustHave, 16);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.cl, 17);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.inputLayoutDropCountry, 18);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.autoCompleteTextView, 19);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clKey, 20);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvKey, 21);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvMustHave, 22);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvUploadLoadDes, 23);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clFile, 24);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupBegin, 25);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.iv, 26);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTip, 27);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTipMustHave, 28);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTipDes, 29);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupSelected, 30);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivReselect, 31);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFileName, 32);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvBlueReselect, 33);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupErrorType, 34);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvErrorTip, 35);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvErrorReselect, 36);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupUpload, 37);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivStepOne, 38);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivStepTwo, 39);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivStepThree, 40);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.viewOne, 41);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.viewTwo, 42);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepOne, 43);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepTwo, 44);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepThree, 45);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupError, 46);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvError, 47);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llError, 48);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvReselect, 49);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvRetry, 50);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llProcess, 51);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.progressBar, 52);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupEnd, 53);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivFile, 54);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEndFileName, 55);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEndReselect, 56);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivSuccess, 57);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvHint, 58);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvUpload, 59);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.emptyView, 60);
    }
    /**
     * The root ConstraintLayout from slot 0 is not passed to the base constructor, so this
     * subclass keeps it in its own field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation entry point: mapBindings walks root and returns the 61-slot array that the
     * three-argument constructor unpacks.
     */
    public FragmentPopStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 reserves one local observed field, id 0, which setContainedBinding below gives to
     * popTitle. Arguments follow the base constructor's parameter order, not slot order; for
     * example, ivOne comes from slot 3 but ivThree from 5 before ivTwo from 4. The three null
     * arguments have no ids in this layout's table, so the base receives null for those positions.
     */
    public FragmentPopStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[60]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[53]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , null
            , null
            , null
            , (com.lenovo.serviceit.databinding.ViewPopTitleBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.ProgressBar) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            );
        // Links the included binding so that its changes reach onFieldChange with local id 0 and
        // it runs inside executeBindingsOn. This step relies on popTitle, which the base
        // constructor received from slot 1.
        setContainedBinding(popTitle);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root child. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment overwrites rather than ORs, so a pending 0x1 bit is dropped because the
        // full-rebind bit 0x2 covers it. The title is invalidated as well, and then requestRebind
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        popTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the title does. The child is
        // checked after the lock is released, so its own locking never nests inside this one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (popTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored, and the result is true for every
     * variableId and every value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to the title binding makes both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        popTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed, which is the title registered by setContainedBinding. Any
        // other id returns false, and false schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePopTitle((com.lenovo.serviceit.databinding.ViewPopTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: the title reports fieldId 0 while the flags are 0. The flags become 0x1, true is
     * returned, and the resulting rebind ends in executeBindings resetting them to 0. Any other
     * fieldId is a single-property change inside the child, which this binding ignores.
     */
    public final boolean onChangePopTitle(com.lenovo.serviceit.databinding.ViewPopTitleBinding binding, int fieldId) {
        // field id 0 means the whole included binding changed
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
        // The flags are cleared under the lock before the child runs, so a title change that
        // arrives during executeBindingsOn sets a fresh bit instead of being wiped. No bit is
        // tested here because this binding has no expressions of its own, so every rebind only
        // runs the title's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(popTitle);
    }
    // bit 0 (0x1L): included title changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
