/*
 * Holds the eleven views of the callback step layout in final fields, so callers reach each step's
 * number, label and connecting line directly. A subclass per layout variant finds the views and
 * passes them up through the constructor. Nothing here reads or writes the views.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of callback_stepview: four numbered steps with their labels, joined by three lines.
 */
public abstract class CallbackStepviewBinding extends ViewDataBinding {
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineThree;
    @NonNull
    public final View lineTwo;
    @NonNull
    public final TextView stepFourNumber;
    @NonNull
    public final TextView stepFourText;
    @NonNull
    public final TextView stepOneNumber;
    @NonNull
    public final TextView stepOneText;
    @NonNull
    public final TextView stepThreeNumber;
    @NonNull
    public final TextView stepThreeText;
    @NonNull
    public final TextView stepTwoNumber;
    @NonNull
    public final TextView stepTwoText;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and both
     * subclasses shown pass 0. The view arguments come in alphabetical order of their ids, and
     * each subclass must read its binding slots in this same order.
     */
    public CallbackStepviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View lineOne, View lineThree, View lineTwo, TextView stepFourNumber, TextView stepFourText, TextView stepOneNumber, TextView stepOneText, TextView stepThreeNumber, TextView stepThreeText, TextView stepTwoNumber, TextView stepTwoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineOne = lineOne;
        this.lineThree = lineThree;
        this.lineTwo = lineTwo;
        this.stepFourNumber = stepFourNumber;
        this.stepFourText = stepFourText;
        this.stepOneNumber = stepOneNumber;
        this.stepOneText = stepOneText;
        this.stepThreeNumber = stepThreeNumber;
        this.stepThreeText = stepThreeText;
        this.stepTwoNumber = stepTwoNumber;
        this.stepTwoText = stepTwoText;
    }
}
