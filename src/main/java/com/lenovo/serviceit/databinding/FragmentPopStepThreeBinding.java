/*
 * Keeps final references to the views of the fragment_pop_step_three layout: three RecyclerViews,
 * a row of image and text views, the included title as a nested ViewPopTitleBinding, and an
 * EmptyViewStub. inflate creates the tree from the layout, and bind wraps a tree that is already
 * inflated. Both hand the views to the constructor in one fixed order.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class FragmentPopStepThreeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    /**
     * guideLine draws nothing; it only positions the views constrained to it, and moving it shifts
     * all of them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;

    /**
     * Views of the included title are reached through this nested binding, not through fields of
     * this class.
     */
    @NonNull
    public final com.lenovo.serviceit.databinding.ViewPopTitleBinding popTitle;

    @NonNull
    public final android.widget.ImageView ivOne;

    @NonNull
    public final android.widget.ImageView ivThree;

    @NonNull
    public final android.widget.ImageView ivTwo;

    @NonNull
    public final android.widget.LinearLayout llDes;

    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub popEmptyView;

    /**
     * detailList, serialNumberList and imageList show no rows until each one has an adapter and a
     * layout manager, set either in code or by the layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView detailList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView serialNumberList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageList;

    @NonNull
    public final android.widget.TextView tvContact;

    /**
     * encounterIssueButton is typed as TextView, not Button; a click listener on it behaves the
     * same either way.
     */
    @NonNull
    public final android.widget.TextView encounterIssueButton;

    @NonNull
    public final android.widget.TextView tvFile;

    @NonNull
    public final android.widget.TextView tvOne;

    @NonNull
    public final android.widget.TextView tvSerialNum;

    @NonNull
    public final android.widget.TextView tvThree;

    @NonNull
    public final android.widget.TextView tvTwo;

    @NonNull
    public final android.view.View vOne;

    @NonNull
    public final android.view.View vTwo;

    /**
     * Arguments arrive by position in field order; seven of them are TextViews, so a swap among
     * those would compile but bind the wrong views.
     */
    protected FragmentPopStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clTop
            , androidx.constraintlayout.widget.Guideline guideLine
            , com.lenovo.serviceit.databinding.ViewPopTitleBinding popTitle
            , android.widget.ImageView ivOne
            , android.widget.ImageView ivThree
            , android.widget.ImageView ivTwo
            , android.widget.LinearLayout llDes
            , com.lenovo.serviceit.common.widget.EmptyViewStub popEmptyView
            , androidx.recyclerview.widget.RecyclerView detailList
            , androidx.recyclerview.widget.RecyclerView serialNumberList
            , androidx.recyclerview.widget.RecyclerView imageList
            , android.widget.TextView tvContact
            , android.widget.TextView encounterIssueButton
            , android.widget.TextView tvFile
            , android.widget.TextView tvOne
            , android.widget.TextView tvSerialNum
            , android.widget.TextView tvThree
            , android.widget.TextView tvTwo
            , android.view.View vOne
            , android.view.View vTwo) {
        // Every view field is still null while this base constructor runs, because the assignments
        // follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.guideLine = guideLine;
        this.popTitle = popTitle;
        this.ivOne = ivOne;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.llDes = llDes;
        this.popEmptyView = popEmptyView;
        this.detailList = detailList;
        this.serialNumberList = serialNumberList;
        this.imageList = imageList;
        this.tvContact = tvContact;
        this.encounterIssueButton = encounterIssueButton;
        this.tvFile = tvFile;
        this.tvOne = tvOne;
        this.tvSerialNum = tvSerialNum;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.vOne = vOne;
        this.vTwo = vTwo;
    }

    @NonNull
    public static FragmentPopStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params for the tree's top view and
        // the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pop_step_three, root, attachToRoot);
    }

    @NonNull
    public static FragmentPopStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pop_step_three, null, false);
    }

    public static FragmentPopStepThreeBinding bind(@NonNull View view) {
        // The lookup is keyed by fragment_pop_step_three, so view should be that tree's top view;
        // the result is cast to this type.
        return (FragmentPopStepThreeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pop_step_three);
    }
}
