/*
 * Builds the repair status result list from ticket rows. bindData parses the data into rows and
 * adds one item view per row, or shows the empty note when there are none.
 */
package com.lenovo.serviceit.support.rsc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.RepairStatusData;
import unnamed.TicketRow;

/**
 * Repair status result: one row per ticket and per service order, or a note that nothing was
 * found.
 */
public class RepairStatusSecondView extends LinearLayout {
    public LinearLayout ticketsContainer;
    public View emptyText;

    public RepairStatusSecondView(Context context) {
        this(context, null);
    }

    public RepairStatusSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_repair_status_second, this, true);
        ticketsContainer = findViewById(R.id.ticketsContainer);
        emptyText = findViewById(R.id.tvEmptyTicket);
    }

    public void bindData(RepairStatusData data) {
        // Cleared first so that binding again replaces the rows instead of stacking them. Null
        // data is passed on to the parser as a null list.
        ticketsContainer.removeAllViews();
        List<TicketRow> rows = TicketRow.parseTicket(data == null ? null : data.getResultList());
        for (TicketRow row : rows) {
            RepairStatusTicketItemView itemView = new RepairStatusTicketItemView(getContext());
            itemView.bindTicket(row);
            ticketsContainer.addView(itemView);
        }
        emptyText.setVisibility(rows.isEmpty() ? VISIBLE : GONE);
    }
}
