package unnamed;

import java.io.Serializable;

/**
 * A key and its display value, as the call back lists them (problem types, preferred
 * languages).
 */
public class LanguageOption implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
