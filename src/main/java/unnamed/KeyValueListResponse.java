package unnamed;

import java.util.List;

/**
 * A response whose data is a list of key/value items.
 */
public class KeyValueListResponse {
    public String status;
    public List<KeyValueItem> data;

    public String getStatus() {
        return status;
    }

    public List<KeyValueItem> getData() {
        return data;
    }
}
