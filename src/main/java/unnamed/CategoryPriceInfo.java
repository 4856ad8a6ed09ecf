/*
 * Serializable holder for three price strings: the final price, the web price and the discount
 * text. They are filled only through the setters, start as null, and are never parsed or checked
 * here.
 */
package unnamed;

import java.io.Serializable;

public class CategoryPriceInfo implements Serializable {

    private String finalPrice;
    private String webPrice;
    private String discountInfo;

    public String getDiscountInfo() {
        return discountInfo;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getWebPrice() {
        return webPrice;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setWebPrice(String webPrice) {
        this.webPrice = webPrice;
    }

}
