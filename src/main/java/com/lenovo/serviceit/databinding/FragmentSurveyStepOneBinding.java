/*
 * Exposes step one of the survey, a close ImageView and a RadioGroup, as final fields that a
 * concrete subclass supplies once through the constructor. The remaining arguments go straight to
 * ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSurveyStepOneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RadioGroup radioGroup;

    public FragmentSurveyStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose
        , RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.radioGroup = radioGroup;
    }
}
