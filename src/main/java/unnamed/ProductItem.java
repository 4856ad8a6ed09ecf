/*
 * Holds one shop search result with plain accessors. Three getters fill gaps for display: one
 * makes the image address absolute, one falls back from the title to the marketing name, and one
 * never returns a null description.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One product of a shop search (SUPPORT_ITEMS "results").
 */
public class ProductItem implements Serializable {
    private String code;
    private String itemType;
    private String title;
    private String mktName;
    private String description;
    private String imageUrl;
    private String url;
    private PriceInfo price;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMktName() {
        return mktName;
    }

    public void setMktName(String mktName) {
        this.mktName = mktName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public PriceInfo getPrice() {
        return price;
    }

    public void setPrice(PriceInfo price) {
        this.price = price;
    }

    /** The image address: a protocol-relative one gets https, a shop path the shop site. */
    public String getfixImageUrl() {
        // Null or empty is returned unchanged, so callers can still get null here.
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        // A protocol-relative address, one starting with two slashes, only needs the scheme put in
        // front.
        if (imageUrl.startsWith("//")) {
            return "https:" + imageUrl;
        }
        // Any other address is passed to AppConfig.buildProductUrl together with the item type,
        // and its result is returned as is.
        return AppConfig.buildProductUrl(imageUrl, itemType, null);
    }

    /** The title, or the marketing name when there is none. */
    public String getFixTitle() {
        // Only a null or empty title falls back; a title made of spaces is kept.
        return TextUtils.isEmpty(title) ? mktName : title;
    }

    public String getFixDescription() {
        return description == null ? "" : description;
    }
}
