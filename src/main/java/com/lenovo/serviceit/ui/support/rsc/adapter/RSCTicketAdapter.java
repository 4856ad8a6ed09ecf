/*
 * Renders each RscTicket in one row layout that holds two alternative sections. Rows flagged as
 * order views show the order block with its id and an optional status. All other rows show the
 * ticket block, which has a formatted "open" heading, a status and a detail view wired as a child
 * click.
 */
package com.lenovo.serviceit.ui.support.rsc.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.RscTicket;
import unnamed.StringUtils;

public class RSCTicketAdapter extends BaseQuickAdapter<RscTicket, BaseViewHolder> {

    public RSCTicketAdapter() {
        super(R.layout.item_rsc_ticket, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RscTicket item) {
        // Both branches set the visibility of both sections, because a recycled holder may last
        // have shown the other kind of row.
        if (item.isOrderView()) {
            helper.getView(R.id.llTicket).setVisibility(View.GONE);
            helper.getView(R.id.llOrder).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvOrderId, item.getId());
            // An empty status hides the order status view entirely, so no blank label takes up
            // space.
            if (StringUtils.isEmpty(item.getStatus())) {
                helper.getView(R.id.tvOrderStatus).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tvOrderStatus).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvOrderStatus, item.getStatus());
            }
        } else {
            helper.getView(R.id.llTicket).setVisibility(View.VISIBLE);
            helper.getView(R.id.llOrder).setVisibility(View.GONE);
            // The ticket id is inserted into the str_rsc_tickte_open format string taken from the
            // resources.
            helper.setText(R.id.tvTicketId, String.format(mContext.getResources().getString(R.string.str_rsc_tickte_open), item.getId()));
            helper.setText(R.id.tvStatus, item.getStatus());

            // The detail click is registered only in the ticket branch, so order rows report no
            // detail tap.
            helper.addOnClickListener(R.id.tvDetail);
        }
    }
}
