package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The repair status of a service request: its number, a result code (null when found) and the
 * steps of each service order. A failed look-up answers {"ErrorCode": "RSC error1xx"} instead.
 */
public class RepairResponse implements Serializable {
    public String ErrorCode;
    public RepairResult Result;

    public static class RepairResult implements Serializable {
        public String SrNumber;
        public String ResultCode;
        public List<RepairContent> Contents;
    }

    public static class RepairContent implements Serializable {
        public String SoNumber;
        public String Status;
        public List<RepairStep> Steps;
    }

    public static class RepairStep implements Serializable {
        public String Datetime;
        public String Description;
    }
}
