package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Dates (yyyy-MM-dd) on which a call back can be scheduled.
 */
public class ScheduleDateResponse implements Serializable {
    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
