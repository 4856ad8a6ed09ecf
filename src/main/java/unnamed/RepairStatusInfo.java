/*
 * No setters are declared, so the fields can only be filled by means other than this class's own
 * methods.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One service order of a repair ticket, with the steps it went through.
 */
public class RepairStatusInfo implements Serializable {
    private String soNumber;
    private String type;
    private String status;
    private String createDate;
    /**
     * Starts as an empty list, so getSteps returns non-null unless the field is overwritten with
     * null.
     */
    private List<RepairStep> steps = new ArrayList<>();

    public String getSoNumber() {
        return soNumber;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<RepairStep> getSteps() {
        return steps;
    }
}
