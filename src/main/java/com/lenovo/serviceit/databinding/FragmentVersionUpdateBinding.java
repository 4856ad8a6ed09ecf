/*
 * Abstract binding for the version update layout that holds its views as public final fields: an
 * update button, two guidelines, a logo, a toolbar, and text views for the app name, version and
 * description. A subclass finds these views and passes them to the constructor in this order.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVersionUpdateBinding extends ViewDataBinding {
    @NonNull
    public final Button btnUpdate;
    /**
     * Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final TextView tvDesc;

    public FragmentVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnUpdate
        , Guideline guideLine1
        , Guideline guideLine2
        , ImageView ivLogo
        , Toolbar toolbar
        , TextView tvAppName
        , TextView tvAppVersion
        , TextView tvDesc
    ) {
        // ViewDataBinding is initialised first, and then each final field is assigned once from
        // its argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.ivLogo = ivLogo;
        this.toolbar = toolbar;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
        this.tvDesc = tvDesc;
    }


}
