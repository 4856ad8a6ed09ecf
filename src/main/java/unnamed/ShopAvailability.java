/*
 * Serializable shop-availability record with plain accessors and a few derived checks over its
 * flags and store list.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ShopAvailability implements Serializable {
    private boolean available;
    private String flashShopUrl;
    private String siteUrl;
    private boolean flashEcom;
    private List<SiteSettings> availableStore;

    public boolean isAvailable() {
        // True when either flag is set; e.g. available=false with flashEcom=true still returns
        // true. isSupportShop gives the same result.
        return available || flashEcom;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getFlashShopUrl() {
        return flashShopUrl;
    }

    public void setFlashShopUrl(String flashShopUrl) {
        this.flashShopUrl = flashShopUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public boolean isFlashEcom() {
        return flashEcom;
    }

    public void setFlashEcom(boolean flashEcom) {
        this.flashEcom = flashEcom;
    }

    public List<SiteSettings> getAvailableStore() {
        return availableStore;
    }

    public void setAvailableStore(List<SiteSettings> availableStore) {
        this.availableStore = availableStore;
    }

    public boolean hasAvailableStore() {
        // False both for a null list and for an empty one.
        return availableStore != null && !availableStore.isEmpty();
    }

    public boolean isFlashSit() {
        // Returns the same flag as isFlashEcom.
        return flashEcom;
    }

    public boolean isSupportShop() {
        return available || flashEcom;
    }
}
