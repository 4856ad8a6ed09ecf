/*
 * Exposes the views of a ConstraintLayout-rooted form layout as typed fields of
 * FragmentPopStepTwoBinding. It takes the same path as FragmentPopStepTwoBindingImpl but uses a
 * 53-slot array. The extra slot holds guideLine2 at 13, and tvFeedBack comes before ivAi, so most
 * view slots differ from that class. mapBindings locates the title include at slot 1 and fifty-one
 * views with ids at slots 2 to 52, and the second constructor casts each slot into the base class.
 * Only the title is observed: its changes set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and
 * executeBindings clears them and rebinds the title.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPopStepTwoBindingSw600dpLandImpl extends FragmentPopStepTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 53 slots are the root at 0, the title at 1 and fifty-one id-mapped views at 2 to 52;
        // this number must equal the size handed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // The view_pop_title include inside the root at slot 0 is bound into slot 1, so
        // bindings[1] is a ViewPopTitleBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_pop_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_pop_title});
        // Slots follow the order of the entries here. For example, guideLine2 takes 13, which
        // pushes rvUpload to 14, and tvFeedBack at 20 comes before ivAi at 21. The constructor's
        // indexes depend on these exact numbers.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guideLine, 12);
        // This slot is what fills the second Guideline argument that FragmentPopStepTwoBindingImpl
        // passes as null.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guideLine2, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvUpload, 14);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llFile, 15);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFileName, 16);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivFile, 17);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepTwoTitle, 18);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepTwoDesc, 19);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFeedBack, 20);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivAi, 21);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAi, 22);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivEdit, 23);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEdit, 24);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvSerialNum, 25);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clAddSerialNum, 26);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivAdd, 27);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAddSerialNum, 28);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clImportSerialNum, 29);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivImport, 30);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvImportSerialNum, 31);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ll, 32);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clClearSerialNum, 33);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivClear, 34);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvClearSerialNum, 35);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitDate, 36);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitPlace, 37);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitFirstName, 38);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitLastName, 39);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitEmail, 40);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAddress, 41);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvIn, 42);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.editText, 43);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEmail, 44);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEmailDesc, 45);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvEmail, 46);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTip, 47);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clDesc, 48);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.etDesc, 49);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvLetterCount, 50);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rv, 51);
        // popEmptyView takes the last slot, 52, which is one below the slot count.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.popEmptyView, 52);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public FragmentPopStepTwoBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the this() call, because a constructor cannot do work
        // before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public FragmentPopStepTwoBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields, and the title is local field 0. Arguments follow
        // the base constructor's parameter order. For example, clAddSerialNum at slot 26 is first,
        // clTop at slot 2 is fifth, and guideLine and guideLine2 at slots 12 and 13 are eighth and
        // ninth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.lenovo.serviceit.databinding.ViewPopTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[36]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[40]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[38]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[39]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[37]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Registers the title as a child binding, so its changes are routed to onFieldChange and
        // it is rebound together with this one.
        setContainedBinding(this.popTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root carried for the view lookup, now that the root is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so that it can be retrieved from the view.
        setRootTag(root);
        // Placed after every assignment because it schedules the first rebind; it also replaces
        // the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the title is invalidated on its own because it keeps
                // its own flags.
                mDirtyFlags = 0x2L;
        }
        popTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either binding is enough for true; flags of 0 here with a dirty
            // title still return true.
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
        // The layout declares no variables, so the arguments are ignored and the method always
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is handled; any other id returns false without touching
        // the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.lenovo.serviceit.databinding.ViewPopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.lenovo.serviceit.databinding.ViewPopTitleBinding Title, int fieldId) {
        // Field id 0 on the title sets bit 0 and reports a change; any other field id returns
        // false.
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
            // Flags are reset under the lock before the title is flushed, so a change arriving
            // during the flush marks a new bit that the next pass picks up.
            mDirtyFlags = 0;
        }
        // No expressions are evaluated for this layout; the title's pending bindings are the only
        // work done.
        executeBindingsOn(popTitle);
    }
    // dirty flag: bit 0 set when the included title changes, bit 1 on a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title observes under the same lifecycle owner as this binding.
        popTitle.setLifecycleOwner(lifecycleOwner);
    }
}
