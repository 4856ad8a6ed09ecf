/*
 * Declares the four views of an address title bar: cancel and save text buttons, an add icon and
 * the Toolbar itself. The constructor forwards the binding component, root and field count to
 * ViewDataBinding and stores each view in a final field, with the views supplied by a subclass.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAddressTitleBinding extends ViewDataBinding {
    public ViewAddressTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.ImageView addressAddIcon
        , android.widget.TextView saveButton
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.cancelButton = cancelButton;
        this.addressAddIcon = addressAddIcon;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.ImageView addressAddIcon;
    @NonNull
    public final android.widget.TextView saveButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
