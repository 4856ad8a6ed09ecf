/*
 * Builds the step one binding for the sw600dp-land layout resource with the same 22-slot scheme as
 * FragmentStepOneBindingImpl. The root LinearLayout takes slot 0, the callback_step_top include's
 * binding takes slot 1, and the id-mapped views take slots 2 to 21. Both classes pass the same
 * slots to the same base fields, so a change to one id map must be mirrored in the other to keep
 * the fields consistent. After construction the class only tracks a dirty flag and delegates the
 * rest to the included binding g.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds fragment_step_one (layout-sw600dp-land). The layout has no variables, so only the views
 * are handed to the base class.
 */
public class FragmentStepOneBindingSw600dpLandImpl extends FragmentStepOneBinding {

    /**
     * Static and filled once below, so all instances share these tables.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 22 equals the slot count given to mapBindings. The include is declared
        // under slot 0 with its binding in slot 1, so the id map below begins at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"callback_step_top"},
            new int[] {1},
            new int[] {R.layout.callback_step_top});
        // Each put fixes the slot a view lands in. For example, R.id.etSerialNumber maps to 5,
        // which the constructor casts to AutoCompleteTextView and passes as the base field a.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHeightView, 2);
        sViewsWithIds.put(R.id.tvSerialLabel, 3);
        sViewsWithIds.put(R.id.tvStatusMessage, 4);
        sViewsWithIds.put(R.id.etSerialNumber, 5);
        sViewsWithIds.put(R.id.layoutInput, 6);
        sViewsWithIds.put(R.id.layoutResult, 7);
        sViewsWithIds.put(R.id.ivStatus, 8);
        sViewsWithIds.put(R.id.tilSerialNumber, 9);
        sViewsWithIds.put(R.id.problemTypeView, 10);
        sViewsWithIds.put(R.id.countryView, 11);
        sViewsWithIds.put(R.id.tvChangeProduct, 12);
        sViewsWithIds.put(R.id.btnCheck, 13);
        sViewsWithIds.put(R.id.rvServiceStatus, 14);
        sViewsWithIds.put(R.id.tvResultSerial, 15);
        sViewsWithIds.put(R.id.ivChangeProduct, 16);
        sViewsWithIds.put(R.id.tvSerialError, 17);
        sViewsWithIds.put(R.id.tvServiceStatusTitle, 18);
        sViewsWithIds.put(R.id.tvFindSerial, 19);
        sViewsWithIds.put(R.id.tvMyProducts, 20);
        sViewsWithIds.put(R.id.tvWarrantyStatus, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Runs mapBindings over root first, then passes the filled array to the wiring constructor. A
     * missing id simply leaves its slot null.
     */
    public FragmentStepOneBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public FragmentStepOneBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.lenovo.serviceit.databinding.CallbackStepTopBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[10]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Needs g, which super has just set. Registering it makes g's rebind requests go through
        // this binding, so one pass covers both.
        setContainedBinding(this.g);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pending-bindings pass also flushes g.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock, then invalidates g and requests a rebind outside it. The
        // -1L start value and this 0x2 value are both non-zero, which is all hasPendingBindings
        // checks.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        g.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the local flag under the lock, then asks g without holding it. Either one being
        // dirty counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (g.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle owner as this one.
        g.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag first, so a change arriving mid-pass marks the binding dirty again. It
        // then executes g's pending bindings immediately.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(g);
    }
}
