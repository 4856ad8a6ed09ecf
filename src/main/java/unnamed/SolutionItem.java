/*
 * Holds one best-selling product row behind plain getters and setters; getPriceInfo is the only
 * accessor with logic.
 */
package unnamed;

import java.io.Serializable;

/**
 * A best-selling product (SOLUTION_LIST): name, short description, picture, shop page and prices.
 */
public class SolutionItem implements Serializable {
    private String name;
    private String shortDescription;
    private String imageUrl;
    private String url;
    /**
     * Can be null after deserialization or setPriceInfo(null) until getPriceInfo fills it.
     */
    private CategoryPriceInfo priceInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Never null, so rows without prices show empty price texts. */
    public CategoryPriceInfo getPriceInfo() {
        // Creates an empty CategoryPriceInfo on first read and stores it, so later calls return
        // that same object and edits to it stick; reading therefore changes this item.
        if (priceInfo == null) {
            priceInfo = new CategoryPriceInfo();
        }
        return priceInfo;
    }

    public void setPriceInfo(CategoryPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
}
