/*
 * Flattens tickets into list rows: each ticket gives a row whose order is null, followed by one
 * row per service order that carries both the ticket and the order. The accessors return the
 * order's data when it is present and the ticket's otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the current repair tickets list: a ticket, or one of its service orders right below it.
 */
public class RscTicket {
    public Ticket ticket;
    public RepairStatusInfo order;

    public static List<RscTicket> parseTicket(List<Ticket> tickets) {
        List<RscTicket> rows = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (tickets == null) {
            return rows;
        }
        for (Ticket ticket : tickets) {
            RscTicket row = new RscTicket();
            row.ticket = ticket;
            rows.add(row);
            // A ticket with two orders yields three rows (the ticket, then both orders), and a
            // ticket with null orders yields one.
            if (ticket.getOrders() != null) {
                for (RepairStatusInfo order : ticket.getOrders()) {
                    RscTicket orderRow = new RscTicket();
                    orderRow.ticket = ticket;
                    orderRow.order = order;
                    rows.add(orderRow);
                }
            }
        }
        return rows;
    }

    public boolean isOrderView() {
        return order != null;
    }

    public String getId() {
        // Order rows show the service order number, and ticket rows show the ticket id.
        return order != null ? order.getSoNumber() : ticket.getIdStr();
    }

    public String getStatus() {
        return order != null ? order.getStatus() : ticket.getStatus();
    }

    public Ticket getTicket() {
        return ticket;
    }
}
