/*
 * Holds one country's display name, language name, country code, icon and list of site entries,
 * all as Serializable data with getters and setters. isShopLanguage searches those site entries
 * for a given language code, and SiteUrl is the per-site record it reads.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class CountryInfo implements Serializable {

    private String countryName;
    private String languageName;
    private String countryCode;
    private String countryIcon;
    private List<SiteUrl> siteUrl;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public List<SiteUrl> getSiteUrl() {
        return siteUrl;
    }

    /**
     * A null or empty site list gives false at once. Otherwise the first entry whose language
     * equals languageCode, ignoring case, gives true; for example "EN" matches an entry with "en".
     * A null languageCode never matches, because equalsIgnoreCase(null) returns false.
     */
    public boolean isShopLanguage(String languageCode) {
        if (siteUrl == null || siteUrl.size() == 0) {
            return false;
        }
        for (SiteUrl item : siteUrl) {
            if (item.getLanguage().equalsIgnoreCase(languageCode)) {
                return true;
            }
        }
        return false;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setSiteUrl(List<SiteUrl> siteUrl) {
        this.siteUrl = siteUrl;
    }

    @Override
    public String toString() {
        return "Country{" +
                "countryName='" + countryName + '\'' +
                ", languageName='" + languageName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryIcon='" + countryIcon + '\'' +
                ", siteUrl=" + siteUrl +
                '}';
    }



    /**
     * This is an inner, non-static class, so every SiteUrl keeps a reference to the CountryInfo
     * that created it. Serializing a SiteUrl therefore also serializes that enclosing CountryInfo.
     */
    public class SiteUrl implements Serializable {

        public String siteUrl;
        public String country;
        public String language;

        public String getLanguage() {
            return language;
        }

        @Override
        public String toString() {
            return "SiteUrl{" +
                    "siteUrl='" + siteUrl + '\'' +
                    ", country='" + country + '\'' +
                    ", language='" + language + '\'' +
                    '}';
        }
    }
}
