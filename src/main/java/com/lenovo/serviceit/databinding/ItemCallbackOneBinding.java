/*
 * Abstract data binding for item_callback_one that holds a LinearLayout, two TextViews and a
 * Button as final fields, filled by a subclass from the inflated layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_callback_one, one entered value of the call back summary with its edit button.
 */
public abstract class ItemCallbackOneBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final Button tvEdit;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views in argument order; the subclass passes slots 1 to 4 in exactly this order.
     */
    public ItemCallbackOneBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContent, TextView tvContent, Button tvEdit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }
}
