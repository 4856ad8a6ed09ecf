package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A repair ticket with its status and the service orders opened under it.
 */
public class Ticket implements Serializable {
    private int id;
    private String status;
    private List<RepairStatusInfo> orders;
    private String created;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public List<RepairStatusInfo> getOrders() {
        return orders;
    }

    public String getCreated() {
        return created;
    }

    public String getIdStr() {
        return id == 0 ? "" : String.valueOf(id);
    }

}
