/*
 * Exposes the views of a ConstraintLayout-rooted form layout as typed fields of
 * FragmentPopStepTwoBinding. The layout includes a title, serial-number controls, PopItemText
 * fields, edit texts and three RecyclerViews. mapBindings fills a 52-slot array, using sIncludes
 * for the title at slot 1 and sViewsWithIds for the fifty views with ids at slots 2 to 51. The
 * second constructor then hands each cast slot to the base class. Only the included title is
 * observed: its changes set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and executeBindings
 * clears both and rebinds the title.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPopStepTwoBindingImpl extends FragmentPopStepTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 52 slots are the root at 0, the included title at 1 and fifty id-mapped views at 2 to
        // 51; adding a view means raising this number and the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // Attaches the view_pop_title include to the root at slot 0 and binds it into slot 1,
        // which is why bindings[1] is cast to ViewPopTitleBinding and not to a View.
        sIncludes.setIncludes(0,
            new String[] {"view_pop_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_pop_title});
        // Slots are assigned in the order the ids appear here. For example, nsv gets 11 and
        // guideLine gets 12, so every later view sits one slot lower than in the
        // FragmentPopStepTwoBindingSw600dpLandImpl table, where guideLine2 takes 13.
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
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvUpload, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llFile, 14);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFileName, 15);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivFile, 16);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepTwoTitle, 17);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvStepTwoDesc, 18);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivAi, 19);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAi, 20);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivEdit, 21);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEdit, 22);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFeedBack, 23);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvSerialNum, 24);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clAddSerialNum, 25);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivAdd, 26);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAddSerialNum, 27);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clImportSerialNum, 28);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivImport, 29);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvImportSerialNum, 30);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ll, 31);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clClearSerialNum, 32);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivClear, 33);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvClearSerialNum, 34);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitDate, 35);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitPlace, 36);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitFirstName, 37);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitLastName, 38);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.pitEmail, 39);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvAddress, 40);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvIn, 41);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.editText, 42);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEmail, 43);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvEmailDesc, 44);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvEmail, 45);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTip, 46);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clDesc, 47);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.etDesc, 48);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvLetterCount, 49);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rv, 50);
        // popEmptyView takes the last slot, 51, which is one less than the slot count.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.popEmptyView, 51);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public FragmentPopStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view lookup happens inside the this() call, because a constructor cannot run
        // statements before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    public FragmentPopStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with local field 0 being the title. The
        // ninth view argument is null because this layout maps no view for it, while
        // FragmentPopStepTwoBindingSw600dpLandImpl passes a second Guideline there, so that base
        // field is null with this class. Arguments follow the base constructor, not slot order:
        // clAddSerialNum at slot 25 comes first and clTop at slot 2 fifth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , null
            , (com.lenovo.serviceit.databinding.ViewPopTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[35]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[39]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[37]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[38]
            , (com.lenovo.serviceit.portal.pop.PopItemText) bindings[36]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Makes this binding the parent of the title so that title changes arrive at onFieldChange
        // and are rebound with it.
        setContainedBinding(this.popTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that it can be found again from the view.
        setRootTag(root);
        // This must come after every field assignment, because it schedules the first rebind; it
        // also replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 marks a full rebind of this binding, and the title's own flags are
                // reset by the next call.
                mDirtyFlags = 0x2L;
        }
        popTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's flags or the title's pending work makes the result true; it is
            // false only when both are clear.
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
        // No layout variables exist, so nothing is stored and every call returns true, whatever id
        // or value is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title, matching the count of 1 passed to the base constructor; any
        // other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.lenovo.serviceit.databinding.ViewPopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.lenovo.serviceit.databinding.ViewPopTitleBinding Title, int fieldId) {
        // A title change with field id 0 sets bit 0 and returns true; other field ids report no
        // change.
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
            // Clearing the flags under the lock before flushing the title lets a change that
            // arrives during the flush set a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of this layout are evaluated; the only work left is running the title's
        // pending bindings.
        executeBindingsOn(popTitle);
    }
    // dirty flag: bit 0 set when the included title changes, bit 1 on a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the title's observations tied to the same lifecycle as this
        // binding.
        popTitle.setLifecycleOwner(lifecycleOwner);
    }
}
