package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the IWS screen hands its country picker: the product kind (think: TPG service countries,
 * otherwise purchase countries), the current country code, the picker title and the loaded
 * countries.
 */
public class ProductSelection {
    public boolean think;
    public String curCode;
    public String curTitle;
    public List<IwsCountry> countryInfos = new ArrayList<>();

    public boolean isThink() {
        return think;
    }

    public void setThink(boolean think) {
        this.think = think;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public String getCurTitle() {
        return curTitle;
    }

    public void setCurTitle(String curTitle) {
        this.curTitle = curTitle;
    }

    public List<IwsCountry> getCountryInfos() {
        return countryInfos;
    }

    public void setCountryInfos(List<IwsCountry> countryInfos) {
        this.countryInfos = countryInfos == null ? new ArrayList<>() : countryInfos;
    }

    /** The countries whose name contains the keyword, case ignored; all of them for an empty keyword. */
    public List<IwsCountry> filterDataByKeyWord(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return new ArrayList<>(countryInfos);
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<IwsCountry> found = new ArrayList<>();
        for (IwsCountry country : countryInfos) {
            if (country.getName() != null && country.getName().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(country);
            }
        }
        return found;
    }
}
