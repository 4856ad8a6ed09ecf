package unnamed;

import java.util.List;

/**
 * Carries list values for the address form, e.g. the e-mail addresses offered by the e-mail field.
 */
public class AddressListEvent {
    public final String key;
    public final List<String> items;

    public AddressListEvent(String key, List<String> items) {
        this.key = key;
        this.items = items;
    }
}
