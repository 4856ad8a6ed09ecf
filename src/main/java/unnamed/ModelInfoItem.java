package unnamed;

/**
 * One picked line of the RSA model info: a label (marketing name, model name or a parameter's
 * label) and its value.
 */
public class ModelInfoItem {
    public String key;
    public String value;

    public ModelInfoItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
