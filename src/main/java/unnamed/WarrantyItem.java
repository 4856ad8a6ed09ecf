package unnamed;

/**
 * One warranty policy document of a sub-series, in one language.
 */
public class WarrantyItem {
    public String language;
    public String url;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }
}
