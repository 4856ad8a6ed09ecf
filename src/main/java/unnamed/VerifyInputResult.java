/*
 * Serializable holder that pairs an input value and its type with a Product. It has plain getters
 * and setters and a toString that prints all three fields.
 */
package unnamed;

import java.io.Serializable;

public class VerifyInputResult implements Serializable {

    private String value;

    private String valueType;

    private Product product;

    public Product getProduct() {
        return product;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        // The product part of the string comes from Product's own toString.
        return "VerifyInputResult{value='" + value + '\'' + ", valueType='" + valueType + '\'' + ", product=" + product + '}';
    }
}
