/*
 * Serializable Gson model of twelve fields: eleven Strings and an int id, with plain getters and
 * setters. On input each field reads either its lower-camel key or the capitalized alternate key,
 * and on output it is written under the lower-camel key. For example, {"ID": 7, "Brand": "x"}
 * fills id 7 and brand x and serializes back as id and brand.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfo implements Serializable {

    @SerializedName(alternate = "Brand", value = "brand")
    private String brand;

    @SerializedName(alternate = "Country", value = "country")
    private String country;

    /**
     * Both exclude fields are single Strings; the class does no splitting or parsing of them.
     */
    @SerializedName(alternate = "ExcludeProductNames", value = "excludeProductNames")
    private String excludeProductNames;

    @SerializedName(alternate = "ExcludeProducts", value = "excludeProducts")
    private String excludeProducts;

    /**
     * Key matching is case-sensitive and the alternate is Hoursofoperation, so a key such as
     * HoursOfOperation would not fill this field.
     */
    @SerializedName(alternate = "Hoursofoperation", value = "hoursofoperation")
    private String hoursofoperation;

    /**
     * A reply without an id key leaves id at 0, while a missing String key leaves its field null.
     */
    @SerializedName(alternate = "ID", value = "id")
    private int id;

    /**
     * language and languages are separate keys and separate fields.
     */
    @SerializedName(alternate = "Language", value = "language")
    private String language;

    @SerializedName(alternate = "Languages", value = "languages")
    private String languages;

    @SerializedName(alternate = "Product", value = "product")
    private String product;

    @SerializedName(alternate = "ProductName", value = "productName")
    private String productName;

    @SerializedName(alternate = "PurchaseGeoOrCountry", value = "purchaseGeoOrCountry")
    private String purchaseGeoOrCountry;
    @SerializedName(alternate = "TelephoneNumber", value = "telephoneNumber")
    private String telephoneNumber;


    public String getBrand() {
        return this.brand;
    }

    public String getCountry() {
        return this.country;
    }

    public String getExcludeProductNames() {
        return this.excludeProductNames;
    }

    public String getExcludeProducts() {
        return this.excludeProducts;
    }

    public String getHoursofoperation() {
        return this.hoursofoperation;
    }

    public int getId() {
        return this.id;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLanguages() {
        return this.languages;
    }

    public String getProduct() {
        return this.product;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getPurchaseGeoOrCountry() {
        return this.purchaseGeoOrCountry;
    }

    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setExcludeProductNames(String excludeProductNames) {
        this.excludeProductNames = excludeProductNames;
    }

    public void setExcludeProducts(String excludeProducts) {
        this.excludeProducts = excludeProducts;
    }

    public void setHoursofoperation(String hoursofoperation) {
        this.hoursofoperation = hoursofoperation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseGeoOrCountry(String purchaseGeoOrCountry) {
        this.purchaseGeoOrCountry = purchaseGeoOrCountry;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }



}
