package unnamed;

import java.io.Serializable;

/**
 * Posted on EventBus when the user's country changes.
 */
public class CountryInfoEvent implements Serializable {

    private final String countryName;

    public CountryInfoEvent(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }
}
