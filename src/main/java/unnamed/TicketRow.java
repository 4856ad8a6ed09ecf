/*
 * Flattens tickets into serializable display rows holding id and status strings. Each ticket
 * yields a header row that keeps the Ticket itself, followed by one row per related order with
 * isOrderView set to true.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketRow implements Serializable {
    private String id;
    private String status;
    private boolean isOrderView;
    private Ticket ticket;
    public TicketRow() {
    }

    public TicketRow(boolean isOrderView, String id, String status) {
        this.isOrderView = isOrderView;
        this.id = id;
        this.status = status;
    }

    /**
     * Leaves isOrderView false, the same as the no-argument constructor.
     */
    public TicketRow(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isOrderView() {
        return isOrderView;
    }

    public void setOrderView(boolean orderView) {
        isOrderView = orderView;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    /** 将ticket解析成ticketRow */
    public static List<TicketRow> parseTicket(Ticket ticket) {
        List<TicketRow> rows = new ArrayList<>();
        if (ticket != null) {
            // A ticket id of 0 becomes an empty string and any other id its decimal text. The row
            // also keeps the Ticket, so its details stay reachable from the row.
            TicketRow ticketRow = new TicketRow(ticket.getId() != 0 ? String.valueOf(ticket.getId()) : "", ticket.getStatus());
            ticketRow.setTicket(ticket);
            rows.add(ticketRow);
            List<RepairStatusInfo> orders = ticket.getOrders();
            if (orders != null && !orders.isEmpty()) {
                for (RepairStatusInfo o : orders) {
                    // Order rows take the getSoNumber value as id and hold no Ticket.
                    rows.add(new TicketRow(true, o.getSoNumber(), o.getStatus()));
                }
            }
        }
        return rows;
    }

    public static List<TicketRow> parseTicket(List<Ticket> ticket) {
        List<TicketRow> rows = new ArrayList<>();
        // Null or empty input gives an empty list. Otherwise rows follow input order, with each
        // ticket's order rows right after it, and a null element adds nothing.
        if (ticket != null && !ticket.isEmpty()) {
            for (int i = 0; i < ticket.size(); i++) {
                Ticket ticketBean = ticket.get(i);
                rows.addAll(parseTicket(ticketBean));
            }
        }
        return rows;
    }
}
