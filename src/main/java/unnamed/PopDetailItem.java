/*
 * Holds one row of the proof-of-purchase summary as plain mutable fields with getters and setters.
 */
package unnamed;

/**
 * A row of the proof-of-purchase summary: a label/value row (type 0) or a serial number with its
 * warranty (type 1).
 */
public class PopDetailItem {
    public String key;
    public String value;
    /**
     * startDate and warrantyStatus are kept as text; nothing here parses or checks them.
     */
    public String startDate;
    public String warrantyStatus;
    /**
     * Defaults to 0, so a row whose type is never set is a label/value row.
     */
    public int type;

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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
