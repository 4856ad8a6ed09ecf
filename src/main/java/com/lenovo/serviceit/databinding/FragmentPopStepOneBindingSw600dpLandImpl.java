/*
 * Binds the views of the FragmentPopStepOne layout variant whose id table adds three guidelines
 * (guidelineStart, guidelineEnd and guidelineMiddle), so mapBindings fills a 64-entry array. The
 * constructor casts each slot into the shared FragmentPopStepOneBinding base, and here the three
 * guideline positions get real Guideline views. The included title binding is the only observed
 * child, at local field 0. Its changes set bits in mDirtyFlags through onFieldChange, and
 * executeBindings clears them and runs the child. Every method that touches mDirtyFlags does so
 * under synchronized(this).
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This binding has no variables of its own, so each rebind only drives the included title binding.
 */
public class FragmentPopStepOneBindingSw600dpLandImpl extends FragmentPopStepOneBinding  {

    /**
     * The tables are static and built once per class load, then reused by every instance's
     * mapBindings call.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes view_pop_title, whose binding goes into slot 1. The size of
        // 64 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
        sIncludes.setIncludes(0, 
            new String[] {"view_pop_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_pop_title});
        // Maps view ids to slots 2 through 63. Because the guidelines take slots 2, 3 and 14, the
        // later slots differ from FragmentPopStepOneBindingImpl: tvCountry is slot 18 here rather
        // than 15. The lookup is keyed by id, so put order is irrelevant, but slots must be unique
        // and below 64.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clTop, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivOne, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivTwo, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivThree, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vOne, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vTwo, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvOne, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTwo, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvThree, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.nsv, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guidelineMiddle, 14);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepOneTitle, 15);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepOneDes, 16);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFeedBack, 17);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvCountry, 18);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvCountryMustHave, 19);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.cl, 20);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.inputLayoutDropCountry, 21);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.autoCompleteTextView, 22);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clKey, 23);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvKey, 24);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvMustHave, 25);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvUploadLoadDes, 26);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clFile, 27);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupBegin, 28);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.iv, 29);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTip, 30);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTipMustHave, 31);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTipDes, 32);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupSelected, 33);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivReselect, 34);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFileName, 35);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvBlueReselect, 36);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupErrorType, 37);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvErrorTip, 38);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvErrorReselect, 39);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupUpload, 40);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivStepOne, 41);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivStepTwo, 42);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivStepThree, 43);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.viewOne, 44);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.viewTwo, 45);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepOne, 46);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepTwo, 47);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepThree, 48);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupError, 49);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvError, 50);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llError, 51);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvReselect, 52);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvRetry, 53);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llProcess, 54);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.progressBar, 55);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.groupEnd, 56);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivFile, 57);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEndFileName, 58);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEndReselect, 59);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivSuccess, 60);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvHint, 61);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvUpload, 62);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.emptyView, 63);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept here because the base constructor does not
     * take it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation path: mapBindings scans root and returns the 64-slot array that the next
     * constructor unpacks.
     */
    public FragmentPopStepOneBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 reserves local observed field id 0 for popTitle. Arguments follow the base parameter
     * order, not slot order. The guideline positions receive slots 3, 14 and 2 in that order,
     * where FragmentPopStepOneBindingImpl passes null, so the base sees non-null Guideline views
     * only for this layout.
     */
    public FragmentPopStepOneBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[63]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[56]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.lenovo.serviceit.databinding.ViewPopTitleBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            );
        // Registers the title binding as a child, so its change events come back through
        // onFieldChange with local id 0 and its bindings run from executeBindingsOn. popTitle was
        // set by the base constructor from slot 1.
        setContainedBinding(popTitle);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root child. setRootTag then attaches this
        // binding to root so it can be retrieved from the view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to 0x2 replaces any pending 0x1 bit, since a full rebind includes the
        // title change. The child is invalidated too, and requestRebind queues executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        popTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any bit set, or while the title still has work. The
        // child is queried outside the lock so the two locks never nest.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: the value is discarded and true is returned for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The super call sets this binding's owner, and the forward gives the title binding the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        popTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title registered through setContainedBinding. Other ids fall through to
        // false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePopTitle((com.lenovo.serviceit.databinding.ViewPopTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with the flags at 0x2 after invalidateAll, a fieldId 0 event ORs in 0x1 to give 0x3
     * and returns true. Any non-zero fieldId is left alone and returns false.
     */
    private boolean onChangePopTitle(com.lenovo.serviceit.databinding.ViewPopTitleBinding binding, int fieldId) {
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
        // Clearing happens before the child runs, so a change arriving during executeBindingsOn
        // leaves a new bit set instead of being lost. The flags are never tested because there is
        // nothing of this binding's own to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(popTitle);
    }
    // bit 0 (0x1L): included title changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
