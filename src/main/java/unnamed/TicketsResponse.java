package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The repair tickets of a serial number: the open ones (resultList) and the closed ones
 * (histories).
 */
public class TicketsResponse extends RepairStatusData {
    private List<Ticket> histories;

    public List<Ticket> getHistories() {
        return histories;
    }

    /** The history shown when the server has none: an empty list. */
    public static List<Ticket> getDefaultHistories() {
        return new ArrayList<>();
    }
}
