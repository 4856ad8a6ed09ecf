package unnamed;

/**
 * A key and its display value, e.g. a country code and name; an issue type has a label to show and
 * a value to send.
 */
public class KeyValueItem {
    public String key;
    public String value;
    public String label;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
