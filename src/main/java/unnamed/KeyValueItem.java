package unnamed;

/**
 * A key and its display value, e.g. a country code and name or an issue type.
 */
public class KeyValueItem {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
