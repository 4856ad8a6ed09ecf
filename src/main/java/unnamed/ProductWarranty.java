package unnamed;

import java.io.Serializable;

/**
 * One warranty of a product as the warranty lookup returns it. start and end are
 * yyyy-MM-ddTHH:mm:ss texts.
 */
public class ProductWarranty implements Serializable {
    public String code;
    public String name;
    public String description;
    public String start;
    public String end;
    public int remainingDays;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    /**
     * A copy, so the caller's list does not share items with the product.
     */
    public ProductWarranty toWarrantyModel() {
        ProductWarranty copy = new ProductWarranty();
        copy.code = code;
        copy.name = name;
        copy.description = description;
        copy.start = start;
        copy.end = end;
        copy.remainingDays = remainingDays;
        return copy;
    }
}
