/*
 * Holds the fields of one search request with their defaults: the saved language, page 1 and ten
 * results per page; the keywords are kept in Query.
 */
package unnamed;

import java.io.Serializable;

/**
 * Body of a support search (LogClient, ApiUrls.UPLOAD_URL): the keywords, the content type and the
 * facet filters (comma-separated ids), and the page, 1-based, of PageSize results.
 */
public class SearchParams implements Serializable {
    private String Query;
    /**
     * Read once when the object is built, so a language changed later is not picked up by this
     * instance.
     */
    private String Language = LocaleStorage.getSavedLanguage();
    private String Type;
    private String Brand;
    private String ProductIds;
    private String Categories;
    private String OperatingSystems;
    /**
     * Pages count from 1.
     */
    private int Page = 1;
    private int PageSize = 10;

    public String getKeyWords() {
        return Query;
    }

    /**
     * Stored in the Query field; keywords are not checked for null or blank.
     */
    public void setKeyWords(String keyWords) {
        Query = keyWords;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getProductIds() {
        return ProductIds;
    }

    public void setProductIds(String productIds) {
        ProductIds = productIds;
    }

    public String getCategories() {
        return Categories;
    }

    public void setCategories(String categories) {
        Categories = categories;
    }

    public String getOperatingSystems() {
        return OperatingSystems;
    }

    public void setOperatingSystems(String operatingSystems) {
        OperatingSystems = operatingSystems;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    /**
     * No setter exists for PageSize, so it stays at 10.
     */
    public int getPageSize() {
        return PageSize;
    }
}
