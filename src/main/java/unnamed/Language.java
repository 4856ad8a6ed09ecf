/*
 * Serializable bean for a language, holding a code, a culture name and a display name, each with a
 * getter and setter.
 */
package unnamed;

import java.io.Serializable;

public class Language implements Serializable {
    /**
     * With default serialization and no declared serialVersionUID, renaming or retyping these
     * fields breaks reading of previously serialized instances.
     */
    private String languageCode;
    private String languageCultureName;
    private String languageName;

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCultureName() {
        return this.languageCultureName;
    }

    public void setLanguageCultureName(String languageCultureName) {
        this.languageCultureName = languageCultureName;
    }

    public String getLanguageName() {
        return this.languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    /**
     * Lists the fields in name, culture name, code order, the reverse of their declaration order.
     */
    public String toString() {
        return "Language{languageName='" + this.languageName + '\'' + ", languageCultureName='" + this.languageCultureName + '\'' + ", languageCode='" + this.languageCode + '\'' + '}';
    }
}
