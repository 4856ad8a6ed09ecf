package unnamed;

import java.util.Map;

/**
 * Posted by a PopItemText when a field changes, with the values of all fields.
 */
public class PopItemsEvent {
    public Map<String, Object> items;

    public void setItems(Map<String, Object> items) {
        this.items = items;
    }

    public Map<String, Object> getItems() {
        return items;
    }
}
