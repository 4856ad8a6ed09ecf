/*
 * Gives typed access to the twelve views of the warranty submit screen. These include two
 * WarrantyPromotionItemView fields, the invoice image with its remove button and error text, and
 * the submit button. The inflate methods and bind create or attach the binding through
 * DataBindingUtil with the fragment_warranty_submit layout id. Two subclasses, a default one and
 * an sw600dp-land one, fill the same fields from the same slot table.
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

public abstract class FragmentWarrantySubmitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView dropDownItemMeasure;

    @NonNull
    public final android.widget.TextView findProductNameText;

    @NonNull
    public final android.widget.TextView imageErrorText;

    @NonNull
    public final android.widget.ImageView invoiceImage;

    @NonNull
    public final android.widget.TextView invoiceTitleText;

    @NonNull
    public final android.widget.ImageView noPromotionImage;

    @NonNull
    public final android.widget.TextView noPromotionText;

    /**
     * purchaseDateView and serialNumberView share this type, so they are told apart only by the
     * position in which each subclass passes them.
     */
    @NonNull
    public final com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionItemView purchaseDateView;

    @NonNull
    public final android.widget.ImageView removeImageButton;

    @NonNull
    public final com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionItemView serialNumberView;

    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * Parameters follow alphabetical field order, not the slot order the subclasses use, so each
     * subclass maps slots to parameters one by one. Many arguments share a type, so a misplaced
     * argument compiles and binds the wrong view.
     */
    public FragmentWarrantySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView dropDownItemMeasure
        , android.widget.TextView findProductNameText
        , android.widget.TextView imageErrorText
        , android.widget.ImageView invoiceImage
        , android.widget.TextView invoiceTitleText
        , android.widget.ImageView noPromotionImage
        , android.widget.TextView noPromotionText
        , com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionItemView purchaseDateView
        , android.widget.ImageView removeImageButton
        , com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionItemView serialNumberView
        , android.widget.TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.dropDownItemMeasure = dropDownItemMeasure;
        this.findProductNameText = findProductNameText;
        this.imageErrorText = imageErrorText;
        this.invoiceImage = invoiceImage;
        this.invoiceTitleText = invoiceTitleText;
        this.noPromotionImage = noPromotionImage;
        this.noPromotionText = noPromotionText;
        this.purchaseDateView = purchaseDateView;
        this.removeImageButton = removeImageButton;
        this.serialNumberView = serialNumberView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentWarrantySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the root is added to the given parent at once; with false, the
        // parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_submit, root, attachToRoot);
    }

    @NonNull
    public static FragmentWarrantySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // The root has no parent afterward, so the caller must add getRoot() to a container before
        // it is shown.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_submit, null, false);
    }

    public static FragmentWarrantySubmitBinding bind(@NonNull View view) {
        // The cast assumes the view tree came from fragment_warranty_submit, and the default
        // DataBindingComponent is used.
        return (FragmentWarrantySubmitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_warranty_submit);
    }
}
