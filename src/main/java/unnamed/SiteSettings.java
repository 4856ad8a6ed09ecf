package unnamed;

/**
 * One store of a country that the store tip offers instead of the chosen language: the language
 * it serves and its site.
 */
public class SiteSettings extends LanguageEntity {
    private String siteUrl;
    private String flashShopUrl;
    private boolean flashEcom;

    /** The store as the country's store info, available. */
    public ShopAvailability toStoreInfo() {
        ShopAvailability info = new ShopAvailability();
        info.setAvailable(true);
        info.setSiteUrl(siteUrl);
        info.setFlashShopUrl(flashShopUrl);
        info.setFlashEcom(flashEcom);
        return info;
    }
}
