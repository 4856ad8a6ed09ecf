package unnamed;

import java.io.Serializable;

/**
 * A city with on-site IWS service and the notebook service given there.
 */
public class IwsServiceCity implements Serializable {
    public String name;
    public String service;

    public String getName() {
        return name;
    }

    public String getService() {
        return service;
    }
}
