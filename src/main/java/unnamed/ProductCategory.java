/*
 * Gson-mapped product category that extends TileItem and nests child categories of the same type,
 * forming a tree; its members are plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductCategory extends TileItem implements Serializable {

    /**
     * Children are of the same type, so a parsed category can be a tree of any depth; the field
     * stays null when the JSON lacks the key.
     */
    private List<ProductCategory> children;
    private String code;
    /**
     * The JSON key "shortDescription" fills this field, and Gson writes it back under that key.
     */
    @SerializedName("shortDescription")
    private String description;
    /**
     * Stored as an int flag rather than a boolean; nothing in this class interprets its value.
     */
    private int hasChildren;
    private int itemId;
    private CategoryPriceInfo priceInfo;
    private String seoHeading;
    private String subType;

    public List<ProductCategory> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getHasChildren() {
        return hasChildren;
    }

    public int getItemId() {
        return itemId;
    }

    public CategoryPriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getSeoHeading() {
        return seoHeading;
    }

    public String getSubType() {
        return subType;
    }

    public void setChildren(List<ProductCategory> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasChildren(int hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPriceInfo(CategoryPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setSeoHeading(String seoHeading) {
        this.seoHeading = seoHeading;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
