package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_second: the tickets found for a serial number, or the text shown
 * when there is none.
 */
public abstract class ViewRepairStatusSecondBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ticketsContainer;
    @NonNull
    public final TextView tvEmptyTicket;

    public ViewRepairStatusSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ticketsContainer, TextView tvEmptyTicket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketsContainer = ticketsContainer;
        this.tvEmptyTicket = tvEmptyTicket;
    }
}
