/*
 * Holds one submission as public fields whose getters return them unchanged; being Serializable,
 * it can be passed wherever Java serialization is used, such as intent extras.
 */
package unnamed;

import java.io.Serializable;

/**
 * A submitted warranty promotion (an uploaded invoice) and its audit state.
 */
public class PromotionItem implements Serializable {
    public String id;
    public String serialNumber;
    public String modelName;
    public String purchaseDate;
    public String invoiceUrl;
    public String path;
    public String fileCreateTime;
    /**
     * An int, so when the answer leaves it unset it reads as 0 rather than null.
     */
    public int auditCode;
    public String auditMessage;
    public String auditExtraMessage;

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getPath() {
        return path;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public int getAuditCode() {
        return auditCode;
    }

    public String getAuditMessage() {
        return auditMessage;
    }

    public String getAuditExtraMessage() {
        return auditExtraMessage;
    }
}
