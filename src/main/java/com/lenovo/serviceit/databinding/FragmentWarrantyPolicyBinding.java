/*
 * Gives typed access to seven views plus the entry points that create the binding. The two inflate
 * methods inflate fragment_warranty_policy through DataBindingUtil and return the binding it
 * builds. bind wraps a view tree that was already inflated from that layout. The constructor only
 * stores the views a subclass passes in.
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

public abstract class FragmentWarrantyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub emptyStub;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivRefresh;

    @NonNull
    public final android.widget.ImageView ivSearch;

    @NonNull
    public final android.widget.LinearLayout llWebView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.FrameLayout webContainer;

    public FragmentWarrantyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lenovo.serviceit.common.widget.EmptyViewStub emptyStub
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivRefresh
        , android.widget.ImageView ivSearch
        , android.widget.LinearLayout llWebView
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStub = emptyStub;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.ivSearch = ivSearch;
        this.llWebView = llWebView;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }

    @NonNull
    public static FragmentWarrantyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters for the root, and
        // the caller adds the root to a container later.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_policy, root, attachToRoot);
    }

    @NonNull
    public static FragmentWarrantyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, so the caller must place
        // getRoot() and give it layout parameters itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_policy, null, false);
    }

    public static FragmentWarrantyPolicyBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent. The cast assumes the view tree came from
        // fragment_warranty_policy, whose layout id is passed so the matching binding is built.
        return (FragmentWarrantyPolicyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_warranty_policy);
    }
}
