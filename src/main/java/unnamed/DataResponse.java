/*
 * Serializable holder for a status string and a list of DataItem entries, exposed both as public
 * fields and through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class DataResponse implements Serializable {

    public String status;

    public List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
