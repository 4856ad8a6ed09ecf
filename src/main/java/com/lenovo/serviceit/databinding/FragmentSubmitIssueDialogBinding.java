/*
 * Exposes the views of the submit-issue dialog layout as final fields. These include two
 * AutoCompleteTextView dropdowns, email and description inputs with a counter, an upload area with
 * hint and file-info rows, submit and cancel views, and a loading stub. The inflate overloads have
 * DataBindingUtil inflate the layout and return the binding for it. bind attaches a binding to a
 * view that is already inflated. The constructor stores what a subclass passes, in parameter
 * order.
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

/**
 * Callers hold this abstract type; the instance comes from DataBindingUtil, which picks the
 * concrete class for the layout.
 */
public abstract class FragmentSubmitIssueDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView attachmentNameText;

    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final android.widget.TextView descriptionCounter;

    @NonNull
    public final android.widget.EditText descriptionInput;

    @NonNull
    public final android.widget.EditText emailInput;

    @NonNull
    public final android.widget.LinearLayout fileInfoLayout;

    @NonNull
    public final android.widget.TextView fileNameText;

    @NonNull
    public final android.widget.AutoCompleteTextView keyDropdown;

    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub loadingView;

    @NonNull
    public final android.widget.TextView submitButton;

    @NonNull
    public final android.widget.LinearLayout uploadArea;

    @NonNull
    public final android.widget.TextView uploadButton;

    @NonNull
    public final android.widget.LinearLayout uploadHintLayout;

    @NonNull
    public final android.widget.AutoCompleteTextView valueDropdown;

    /**
     * Parameters are ordered by field name, so a subclass must cast its slots in this order. The
     * shown subclass passes 0 local fields.
     */
    public FragmentSubmitIssueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView attachmentNameText
        , android.widget.TextView cancelButton
        , android.widget.TextView descriptionCounter
        , android.widget.EditText descriptionInput
        , android.widget.EditText emailInput
        , android.widget.LinearLayout fileInfoLayout
        , android.widget.TextView fileNameText
        , android.widget.AutoCompleteTextView keyDropdown
        , com.lenovo.serviceit.common.widget.EmptyViewStub loadingView
        , android.widget.TextView submitButton
        , android.widget.LinearLayout uploadArea
        , android.widget.TextView uploadButton
        , android.widget.LinearLayout uploadHintLayout
        , android.widget.AutoCompleteTextView valueDropdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentNameText = attachmentNameText;
        this.cancelButton = cancelButton;
        this.descriptionCounter = descriptionCounter;
        this.descriptionInput = descriptionInput;
        this.emailInput = emailInput;
        this.fileInfoLayout = fileInfoLayout;
        this.fileNameText = fileNameText;
        this.keyDropdown = keyDropdown;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.uploadArea = uploadArea;
        this.uploadButton = uploadButton;
        this.uploadHintLayout = uploadHintLayout;
        this.valueDropdown = valueDropdown;
    }

    @NonNull
    public static FragmentSubmitIssueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root the layout params come from that parent. attachToRoot true also
        // adds the inflated view to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_submit_issue_dialog, root, attachToRoot);
    }

    @NonNull
    public static FragmentSubmitIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout params are not resolved against any
        // container; the caller adds the view wherever it belongs.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_submit_issue_dialog, null, false);
    }

    public static FragmentSubmitIssueDialogBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil. The cast assumes the view is the root
        // of a fragment_submit_issue_dialog inflation.
        return (FragmentSubmitIssueDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_submit_issue_dialog);
    }
}
