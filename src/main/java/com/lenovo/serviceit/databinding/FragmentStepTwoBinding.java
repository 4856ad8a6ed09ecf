/*
 * Holds direct references to the step-two views plus the binding of the included header. A
 * subclass constructor fills them once from the array that mapBindings built. Every field is final
 * and marked non-null, so a subclass has to supply each parameter. The base only stores them and
 * hands the first three arguments to ViewDataBinding. No binding logic lives here; invalidation
 * and execution belong to the subclasses.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lenovo.serviceit.support.callback.view.CallBackItemView;

/**
 * Views of fragment_step_two: call method, preferred language, schedule, case number, telephone
 * and description of the call back.
 */
public abstract class FragmentStepTwoBinding extends ViewDataBinding {
    /**
     * caseNumberView, languageView, scheduleDateView and scheduleTimeView share the
     * CallBackItemView type. Each is still a separate view, taken from its own slot by id.
     */
    @NonNull
    public final CallBackItemView caseNumberView;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final EditText etTelephone;
    @NonNull
    public final View headerSpace;
    @NonNull
    public final View itemHeightView;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final View languageSpacer;
    @NonNull
    public final CallBackItemView languageView;
    @NonNull
    public final RecyclerView rvCallMethod;
    @NonNull
    public final CallBackItemView scheduleDateView;
    @NonNull
    public final CallBackItemView scheduleTimeView;
    /**
     * Unlike the other fields, this holds a binding for the included header layout, not a View.
     * Reach the header's views through it.
     */
    @NonNull
    public final CallbackStepTopBinding stepHeader;
    @NonNull
    public final LinearLayout telephoneLayout;
    @NonNull
    public final TextView tvCallMethodError;
    @NonNull
    public final TextView tvCallMethodLabel;
    @NonNull
    public final TextView tvDescriptionCount;
    @NonNull
    public final TextView tvDescriptionError;
    @NonNull
    public final TextView tvDescriptionLabel;
    @NonNull
    public final TextView tvTelephoneError;
    @NonNull
    public final TextView tvTelephoneLabel;

    /**
     * Parameters come in the same order as the fields, sorted by name rather than by layout
     * position, so a subclass must cast its slots in this order. _localFieldCount is the number of
     * observed-field slots the base reserves.
     */
    public FragmentStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, CallBackItemView caseNumberView, EditText etDescription, EditText etTelephone, View headerSpace, View itemHeightView, ImageView ivBanner, View languageSpacer, CallBackItemView languageView, RecyclerView rvCallMethod, CallBackItemView scheduleDateView, CallBackItemView scheduleTimeView, CallbackStepTopBinding stepHeader, LinearLayout telephoneLayout, TextView tvCallMethodError, TextView tvCallMethodLabel, TextView tvDescriptionCount, TextView tvDescriptionError, TextView tvDescriptionLabel, TextView tvTelephoneError, TextView tvTelephoneLabel) {
        // _bindingComponent is typed Object here; the shown subclasses pass a
        // DataBindingComponent, which may be null.
        super(_bindingComponent, _root, _localFieldCount);
        this.caseNumberView = caseNumberView;
        this.etDescription = etDescription;
        this.etTelephone = etTelephone;
        this.headerSpace = headerSpace;
        this.itemHeightView = itemHeightView;
        this.ivBanner = ivBanner;
        this.languageSpacer = languageSpacer;
        this.languageView = languageView;
        this.rvCallMethod = rvCallMethod;
        this.scheduleDateView = scheduleDateView;
        this.scheduleTimeView = scheduleTimeView;
        // The shown subclasses call setContainedBinding, invalidateAll, hasPendingBindings and
        // setLifecycleOwner on this field with no null check, so it must be set.
        this.stepHeader = stepHeader;
        this.telephoneLayout = telephoneLayout;
        this.tvCallMethodError = tvCallMethodError;
        this.tvCallMethodLabel = tvCallMethodLabel;
        this.tvDescriptionCount = tvDescriptionCount;
        this.tvDescriptionError = tvDescriptionError;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvTelephoneError = tvTelephoneError;
        this.tvTelephoneLabel = tvTelephoneLabel;
    }
}
