/*
 * Holds one form field's definition and its entered value as a Serializable bean: display text
 * such as the label and tips, validation inputs such as the required flag, pattern and length
 * bounds, a type string and a bounding box, each read and written through plain accessors.
 */
package unnamed;

import java.io.Serializable;

public class FormField implements Serializable {

    /**
     * False until setRequired is called, as Java defaults booleans.
     */
    private boolean required;
    private String fieldName;
    private String boundingBox;
    private String requiredTip;
    private String label;
    /**
     * The entered or preset value; null until setValue is called.
     */
    private String value;
    private String fieldPattern;
    private String verifyTip;
    private String requiredValidate;
    private String type;
    /**
     * Length bounds default to 1 through 30 for a field whose setters are never called; the
     * setters store any int without checking that the minimum stays at or below the maximum.
     */
    private int maxLength = 30;
    private int minLength = 1;

    public String getBoundingBox() {
        return this.boundingBox;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public String getFieldPattern() {
        return this.fieldPattern;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public String getRequiredTip() {
        return this.requiredTip;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public String getVerifyTip() {
        return this.verifyTip;
    }

    public boolean isRequired() {
        return this.required;
    }

    public void setBoundingBox(String boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldPattern(String fieldPattern) {
        this.fieldPattern = fieldPattern;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setRequiredTip(String requiredTip) {
        this.requiredTip = requiredTip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVerifyTip(String verifyTip) {
        this.verifyTip = verifyTip;
    }
}
