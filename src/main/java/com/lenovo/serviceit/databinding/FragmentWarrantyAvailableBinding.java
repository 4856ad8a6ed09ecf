/*
 * Abstract binding for the warranty-available layout that exposes a guideline, an image, a
 * RecyclerView and a text view as public final fields. A subclass finds these views and passes
 * them to the constructor, which initialises ViewDataBinding with the component, root and local
 * field count, then stores each view once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWarrantyAvailableBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView text;

    public FragmentWarrantyAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView image
        , RecyclerView recyclerView
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.image = image;
        this.recyclerView = recyclerView;
        this.text = text;
    }


}
