package unnamed;

import java.io.Serializable;

/**
 * Prices of a shop search result: the price to show (may hold HTML), the web price before the
 * discount and the saving text (empty when there is no discount).
 */
public class PriceInfo implements Serializable {
    private String prettyPrice;
    private String webPrice;
    private String saveAmount;

    public String getPrettyPrice() {
        return prettyPrice == null ? "" : prettyPrice;
    }

    public void setPrettyPrice(String prettyPrice) {
        this.prettyPrice = prettyPrice;
    }

    public String getWebPrice() {
        return webPrice;
    }

    public void setWebPrice(String webPrice) {
        this.webPrice = webPrice;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }
}
