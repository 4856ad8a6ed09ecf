/*
 * Serializable holder for a case's title, description, serial numbers and two untyped lists. Plain
 * setters and getters store and return the given references with no validation or copying.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class CaseDetail implements Serializable {

    /**
     * The element type is Object, so callers must cast each attachment themselves.
     */
    private List<Object> attachments;
    private String description;
    private List<Object> fields;
    /**
     * Typed list of SerialNumDataBean entries; it stays null until setSerialNumbers is called.
     */
    private List<SerialNumDataBean> serialNumbers;
    private String title;

    public List<Object> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public List<Object> getFields() {
        return fields;
    }

    public List<SerialNumDataBean> getSerialNumbers() {
        return serialNumbers;
    }

    public String getTitle() {
        return title;
    }

    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFields(List<Object> fields) {
        this.fields = fields;
    }

    public void setSerialNumbers(List<SerialNumDataBean> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
