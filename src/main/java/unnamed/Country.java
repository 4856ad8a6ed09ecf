package unnamed;

import java.io.Serializable;

/**
 * A code and its display name (a country, or an operating system of a product).
 */
public class Country implements Serializable {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
