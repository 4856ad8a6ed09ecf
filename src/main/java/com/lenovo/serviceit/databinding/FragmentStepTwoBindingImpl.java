/*
 * Binds the default step-two layout. mapBindings walks the inflated tree into 21 slots: the root
 * LinearLayout in slot 0, the included header binding in slot 1, and 19 views with ids in slots 2
 * to 20. The second constructor hands these to the base class by cast. With no variables, the
 * other methods only manage one dirty flag and pass invalidation, pending checks, lifecycle owner
 * and execution on to the header binding.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds fragment_step_two. The layout has no variables, so only the views are handed to the base
 * class.
 */
public class FragmentStepTwoBindingImpl extends FragmentStepTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots are the root, the header and 19 views with ids. The single include lives under
        // the view in slot 0 and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"callback_step_top"},
            new int[] {1},
            new int[] {R.layout.callback_step_top});
        // Each id maps to the slot where mapBindings stores that view. Slots 2 to 20 follow the
        // order of this table, not the base-class field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caseNumberView, 2);
        sViewsWithIds.put(R.id.etDescription, 3);
        sViewsWithIds.put(R.id.etTelephone, 4);
        sViewsWithIds.put(R.id.headerSpace, 5);
        sViewsWithIds.put(R.id.itemHeightView, 6);
        sViewsWithIds.put(R.id.ivBanner, 7);
        sViewsWithIds.put(R.id.languageSpacer, 8);
        sViewsWithIds.put(R.id.languageView, 9);
        sViewsWithIds.put(R.id.rvCallMethod, 10);
        sViewsWithIds.put(R.id.scheduleDateView, 11);
        sViewsWithIds.put(R.id.scheduleTimeView, 12);
        sViewsWithIds.put(R.id.telephoneLayout, 13);
        sViewsWithIds.put(R.id.tvCallMethodError, 14);
        sViewsWithIds.put(R.id.tvCallMethodLabel, 15);
        sViewsWithIds.put(R.id.tvDescriptionCount, 16);
        sViewsWithIds.put(R.id.tvDescriptionError, 17);
        sViewsWithIds.put(R.id.tvDescriptionLabel, 18);
        sViewsWithIds.put(R.id.tvTelephoneError, 19);
        sViewsWithIds.put(R.id.tvTelephoneLabel, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 must be one more than the highest slot in either table (20), or a view would
        // have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FragmentStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in base-class parameter order, so slots are out of sequence. For example,
        // stepHeader is the twelfth view argument yet reads bindings[1], and telephoneLayout right
        // after it reads bindings[13]. Pairing a slot with the wrong cast fails at construction
        // when the view types differ.
        super(bindingComponent, root, 1
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[11]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[12]
            , (com.lenovo.serviceit.databinding.CallbackStepTopBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Makes this binding the header's container, so rebinds requested by the header are routed
        // here.
        setContainedBinding(this.stepHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag used during mapBindings; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first scheduled pass can reach stepHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate mark; bit 0 belongs to the single local field slot passed
            // to the base. The field starts at -1L, with all bits set.
            mDirtyFlags = 0x2L;
        }
        // The header is reset before the rebind request, so the one scheduled pass covers both
        // bindings.
        stepHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked only when this binding's own flag is clear, outside the lock.
        if (stepHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id, though nothing is kept; the layout has no variables to accept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        stepHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the header executes, so an invalidate during the pass is not lost.
            mDirtyFlags = 0;
        }
        // Only the header has work to run; this layout binds no expressions.
        executeBindingsOn(stepHeader);
    }
}
