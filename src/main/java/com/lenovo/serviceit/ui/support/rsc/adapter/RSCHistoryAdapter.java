/*
 * Binds each Ticket in a history list into the item_rsc_ticket_history row. convert fills the
 * time, status and id text views, and shows " - " in place of any empty value. It also registers
 * the id view as a child click target, so the adapter's owner receives taps on it.
 */
package com.lenovo.serviceit.ui.support.rsc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.DateFormatter;
import unnamed.Ticket;
import unnamed.StringUtils;

public class RSCHistoryAdapter extends BaseQuickAdapter<Ticket, BaseViewHolder> {
    public RSCHistoryAdapter() {
        super(R.layout.item_rsc_ticket_history, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Ticket item) {
        // formatTime calls DateFormatter only for a non-empty time, so a missing creation time
        // shows " - " instead of being parsed.
        helper.setText(R.id.tvTime, formatTime(item.getCreated()));
        helper.setText(R.id.tvStatus, textOrDash(item.getStatus()));
        helper.setText(R.id.tvSoId, textOrDash(item.getIdStr()));
        // Only the id view is registered, so a tap elsewhere on the row is not reported as a child
        // click.
        helper.addOnClickListener(R.id.tvSoId);
    }

    public final String textOrDash(String text) {
        return StringUtils.isEmpty(text) ? " - " : text;
    }

    public final String formatTime(String time) {
        return StringUtils.isEmpty(time) ? " - " : DateFormatter.format(time);
    }
}
