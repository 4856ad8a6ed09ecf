package unnamed;

import java.io.Serializable;

/**
 * A repair status look-up: a service request or service order number and the device's serial
 * number or IMEI.
 */
public class RepairRequest implements Serializable {
    public String Language;
    public String SnOrlmei;
    public String SrOrSo;
}
