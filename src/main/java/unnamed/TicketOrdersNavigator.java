/*
 * Builds a dialog for one ticket. The header shows the ticket id, and each service order gets its
 * own parent view, bound to that order and added to the container in list order. open makes new
 * views and a new Dialog on every call, so two calls show two dialogs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.lenovo.serviceit.support.rsc.RepairStatusServiceRequestParentView;
import com.lenovo.serviceit.support.rsc.RepairStatusServiceRequestView;

/**
 * Opens the service orders of a ticket in a dialog, one block per order with its steps.
 */
public class TicketOrdersNavigator {
    public final Context context;
    public final Ticket ticket;

    public TicketOrdersNavigator(Context context, Ticket ticket) {
        this.context = context;
        this.ticket = ticket;
    }

    public void open() {
        RepairStatusServiceRequestView view = new RepairStatusServiceRequestView(context);
        // The raw id is shown, so an unset id appears as 0, whereas getIdStr would give an empty
        // string.
        view.binding.title.setText(String.valueOf(ticket.getId()));
        // Precondition: the ticket's order list is non-null. An empty list yields a dialog with
        // only the header.
        for (RepairStatusInfo order : ticket.getOrders()) {
            RepairStatusServiceRequestParentView orderView = new RepairStatusServiceRequestParentView(context);
            orderView.bindData(order);
            view.binding.ordersContainer.addView(orderView);
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The lambda captures this local dialog, so the close button dismisses exactly this
        // instance.
        view.binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
