/*
 * Holds seven view references, two LinearLayout groups and their text views, fixed once by the
 * constructor. A subclass passes them by position in the order orderId, orderLayout, orderStatus,
 * ticketDetails, ticketLayout, ticketStatus, ticketTitle. Five parameters share the TextView type
 * and two the LinearLayout type, so a swapped pair compiles yet wires the wrong view to a field,
 * because only positions connect them.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_ticket_item: a ticket row with its details link, or a service order
 * row.
 */
public abstract class ViewRepairStatusTicketItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderId;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView ticketDetails;
    @NonNull
    public final LinearLayout ticketLayout;
    @NonNull
    public final TextView ticketStatus;
    @NonNull
    public final TextView ticketTitle;

    public ViewRepairStatusTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView orderId, LinearLayout orderLayout, TextView orderStatus, TextView ticketDetails, LinearLayout ticketLayout, TextView ticketStatus, TextView ticketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderId = orderId;
        this.orderLayout = orderLayout;
        this.orderStatus = orderStatus;
        this.ticketDetails = ticketDetails;
        this.ticketLayout = ticketLayout;
        this.ticketStatus = ticketStatus;
        this.ticketTitle = ticketTitle;
    }
}
