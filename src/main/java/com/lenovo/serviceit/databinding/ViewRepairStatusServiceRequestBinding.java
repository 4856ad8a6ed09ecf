/*
 * Holds three view references fixed once by the constructor, in closeButton, ordersContainer,
 * title order, which the subclass matches by position. ordersContainer is a LinearLayout rather
 * than a text view, so it is the one slot that can hold child rows.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_service_request: the ticket title, the list of its service orders
 * and the close button.
 */
public abstract class ViewRepairStatusServiceRequestBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final LinearLayout ordersContainer;
    @NonNull
    public final TextView title;

    public ViewRepairStatusServiceRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, LinearLayout ordersContainer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.ordersContainer = ordersContainer;
        this.title = title;
    }
}
