/*
 * Serializable country entry with code, icon, name, language name and list of languages;
 * toBannerInfo and transform turn it into a BannerInfo carrying only code, name and icon.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class RegionCountry implements Serializable {
    private String countryCode;
    private String countryIcon;
    private String countryName;
    private String languageName;
    private List<LanguageEntity> languages;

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

    public List<LanguageEntity> getLanguages() {
        return languages;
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

    public void setLanguages(List<LanguageEntity> languages) {
        this.languages = languages;
    }

    public BannerInfo toBannerInfo() {
        // Argument order is code, name, icon; languageName and languages are left out.
        return new BannerInfo(countryCode,countryName,countryIcon);
    }

    public Object transform() {
        // Same BannerInfo as toBannerInfo, only typed as Object.
        return toBannerInfo();
    }
}
