/*
 * Exposes the views of the survey's second step as final fields: a description EditText with a
 * count TextView, an image RecyclerView, and the previous, cancel and submit controls. A concrete
 * subclass finds them and passes them once through the constructor, which forwards the other
 * arguments to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSurveyStepTwoBinding extends ViewDataBinding {
    /**
     * Typed as TextView rather than Button, as is btnPrevious, so only TextView members are
     * reachable through these fields.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnPrevious;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvCount;

    public FragmentSurveyStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnPrevious
        , Button btnSubmit
        , EditText etDescription
        , RecyclerView rvImages
        , TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnPrevious = btnPrevious;
        this.btnSubmit = btnSubmit;
        this.etDescription = etDescription;
        this.rvImages = rvImages;
        this.tvCount = tvCount;
    }
}
