/*
 * Custom LinearLayout that shows one TicketRow in one of two layouts. An order row shows the id
 * and an optional status; a ticket row shows a formatted title, a status and a details link.
 * bindTicket switches the two sections with GONE and VISIBLE. Tapping details opens the ticket's
 * orders through TicketOrdersNavigator when there are any, and otherwise shows an EmptyTipDialog.
 */
package com.lenovo.serviceit.support.rsc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewRepairStatusTicketItemBinding;

import unnamed.EmptyTipDialog;
import unnamed.StringUtils;
import unnamed.TicketOrdersNavigator;
import unnamed.TicketRow;

public class RepairStatusTicketItemView extends LinearLayout {
    public ViewRepairStatusTicketItemBinding binding;
    public Context context;

    public RepairStatusTicketItemView(Context context) {
        this(context, null);
    }

    public RepairStatusTicketItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepairStatusTicketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_repair_status_ticket_item, this, true);
    }

    public void bindTicket(TicketRow ticketRow) {
        // Each branch sets the visibility of both sections, so a view rebound from the other kind
        // of row shows only the matching layout.
        if (ticketRow.isOrderView()) {
            binding.ticketLayout.setVisibility(View.GONE);
            binding.orderLayout.setVisibility(View.VISIBLE);
            binding.orderId.setText(ticketRow.getId());

            if (StringUtils.isEmpty(ticketRow.getStatus())) {
                binding.orderStatus.setVisibility(View.GONE);
            } else {
                binding.orderStatus.setVisibility(View.VISIBLE);
                binding.orderStatus.setText(ticketRow.getStatus());
            }
        } else {
            binding.ticketLayout.setVisibility(View.VISIBLE);
            binding.orderLayout.setVisibility(View.GONE);
            // The string resource is a format pattern, and the row id is inserted into it to make
            // the ticket title.
            binding.ticketTitle.setText(String.format(context.getResources().getString(R.string.str_rsc_tickte_open), ticketRow.getId()));
            binding.ticketStatus.setText(ticketRow.getStatus());
            // The lambda captures this row, so the details handler acts on the ticket bound last.
            // The order branch sets no click listener.
            binding.ticketDetails.setOnClickListener(v -> onDetailsClick(ticketRow, v));
        }

    }

    /**
     * ticketRow.getTicket() must be non-null here. Null and empty order lists both take the
     * EmptyTipDialog branch; only a non-empty list opens the navigator.
     */
    public final void onDetailsClick(TicketRow ticketRow, View v) {
        if (ticketRow.getTicket().getOrders() != null && !ticketRow.getTicket().getOrders().isEmpty()){
            TicketOrdersNavigator ticketOrdersNavigator = new TicketOrdersNavigator(context, ticketRow.getTicket());
            ticketOrdersNavigator.open();
        }
        else {
            EmptyTipDialog emptyTipDialog = new EmptyTipDialog();
            emptyTipDialog.show(context);
        }
    }
}
