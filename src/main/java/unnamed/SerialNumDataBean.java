package unnamed;

import java.io.Serializable;

/**
 * A serial number read from an invoice, with its place on the image and, once looked up, its
 * warranty status and start date.
 */
public class SerialNumDataBean implements Serializable {
    public String value;
    public String boundingBox;
    public String warrantyStatus;
    public String startDate;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBoundingBox() {
        return boundingBox;
    }

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
