/*
 * Serializable holder of the ticket list; the getter returns the stored list itself, null until
 * set.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Repair tickets found for a serial number.
 */
public class RepairStatusData implements Serializable {
    private List<Ticket> resultList;

    public List<Ticket> getResultList() {
        return resultList;
    }

    public void setResultList(List<Ticket> resultList) {
        this.resultList = resultList;
    }
}
