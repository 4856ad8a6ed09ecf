/*
 * A mutable pair of strings; secondValue has only a setter, so it is read through the public
 * field.
 */
package unnamed;

public class ValuePair {
    public String firstValue;
    public String secondValue;

    public String getFirstValue() {
        return this.firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
}
