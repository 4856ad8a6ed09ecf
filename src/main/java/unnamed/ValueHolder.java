/*
 * Mutable holder for one int, read and written through its public field.
 */
package unnamed;

public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
