package unnamed;

import java.util.Map;

/**
 * Posted whenever a field of the address form changes; carries the edited address map.
 */
public class AddressUpdateEvent {
    private Map<String, Object> address;

    public Map<String, Object> getAddress() {
        return address;
    }

    public void setAddress(Map<String, Object> address) {
        this.address = address;
    }
}
