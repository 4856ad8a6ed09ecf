package unnamed;

import org.json.JSONArray;

/**
 * One field of the address form: its label string name, the address map key, the validation
 * rule from the server (pattern, length limits, whether a shipping address needs it, error text)
 * and, for region fields, the list to pick from.
 */
public class AddressField {
    private String stringId;
    private String dataKey;
    private String fieldPattern;
    private String errorMsg;
    private int maxLength;
    private int minLength;
    private boolean shippingMandatory;
    private JSONArray dataSource;

    public void setStringId(String stringId) {
        this.stringId = stringId;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setFieldPattern(String fieldPattern) {
        this.fieldPattern = fieldPattern;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setShippingMandatory(boolean shippingMandatory) {
        this.shippingMandatory = shippingMandatory;
    }

    public void setDataSource(JSONArray dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Name of the label's string resource.
     */
    public String getLabelName() {
        return stringId;
    }

    public String getTitleResName() {
        return stringId;
    }

    public String getKey() {
        return dataKey;
    }

    /**
     * An empty pattern accepts anything.
     */
    public String getRegex() {
        return fieldPattern == null || fieldPattern.isEmpty() ? "(?s).*" : fieldPattern;
    }

    public String getValidationHint() {
        return errorMsg;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public boolean isRequired() {
        return shippingMandatory;
    }

    /**
     * Regions to pick from, or null for a typed field.
     */
    public JSONArray getOptions() {
        return dataSource;
    }
}
