/*
 * Holds typed references to the views of the fragment_no_invoice_dialog layout, so callers reach
 * them through final fields instead of looking them up. The two inflate overloads build the view
 * tree through DataBindingUtil and return its binding. bind instead wraps a tree that is already
 * inflated.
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

public abstract class FragmentNoInvoiceDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub bgLayout;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.LinearLayout llAction;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llFile;

    @NonNull
    public final com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout maxHeightFrameLayout;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView btnSkip;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView btnInvoice;

    /**
     * The concrete subclass passes the views by position in this exact order; four of them are
     * TextViews, so swapping two of those arguments would still compile but would bind the wrong
     * views.
     */
    protected FragmentNoInvoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardView
            , com.lenovo.serviceit.common.widget.EmptyViewStub bgLayout
            , android.widget.ImageView ivImage
            , android.widget.LinearLayout llAction
            , androidx.constraintlayout.widget.ConstraintLayout llFile
            , com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout maxHeightFrameLayout
            , android.widget.TextView tvMessage
            , android.widget.TextView btnSkip
            , android.widget.TextView tvTitle
            , android.widget.TextView btnInvoice) {
        // The first three arguments go unchanged to ViewDataBinding, whose constructor runs before
        // any field below is assigned, so every view field is still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.bgLayout = bgLayout;
        this.ivImage = ivImage;
        this.llAction = llAction;
        this.llFile = llFile;
        this.maxHeightFrameLayout = maxHeightFrameLayout;
        this.tvMessage = tvMessage;
        this.btnSkip = btnSkip;
        this.tvTitle = tvTitle;
        this.btnInvoice = btnInvoice;
    }

    @NonNull
    public static FragmentNoInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params for the tree's top view, and the caller must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_no_invoice_dialog, root, attachToRoot);
    }

    @NonNull
    public static FragmentNoInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the top view have nothing to resolve against
        // and are dropped, so the caller that later hosts the view decides its size.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_no_invoice_dialog, null, false);
    }

    public static FragmentNoInvoiceDialogBinding bind(@NonNull View view) {
        // view should be the top view of a fragment_no_invoice_dialog tree, because the lookup is
        // keyed by that layout id and its result is cast to this type.
        return (FragmentNoInvoiceDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_no_invoice_dialog);
    }
}
