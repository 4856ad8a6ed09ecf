/*
 * Serializable data holder for one language. It stores a code, a culture name and a display name,
 * each with a getter and setter, and it can be converted to a BannerInfo.
 */
package unnamed;

import java.io.Serializable;

/**
 * Language record. The language name is not used by toBannerInfo.
 */
public class LanguageEntity implements Serializable {

    private String languageCode;

    private String languageCultureName;

    private String languageName;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageCultureName() {
        return languageCultureName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageCultureName(String languageCultureName) {
        this.languageCultureName = languageCultureName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    /**
     * Each call creates a new BannerInfo from the language code and culture name, passed in that
     * order.
     */
    public BannerInfo toBannerInfo() {
        BannerInfo banner = new BannerInfo(languageCode, languageCultureName);
        return banner;
    }
}
