package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A country where IWS service is given (TPG products): its phone, the standard service delivery
 * text (HTML) and the cities with on-site service.
 */
public class IwsServiceCountry implements Serializable {
    public String name;
    public String phone;
    public String standardService;
    public List<IwsServiceCity> cities;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStandardService() {
        return standardService;
    }

    public List<IwsServiceCity> getCities() {
        return cities;
    }
}
