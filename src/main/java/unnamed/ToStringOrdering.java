/*
 * Singleton ordering that compares objects by their toString() values.
 */
package unnamed;

import java.io.Serializable;

/**
 * An ordering that orders objects by their string representations.
 */
public final class ToStringOrdering extends Ordering<Object> implements Serializable {
    static final ToStringOrdering INSTANCE = new ToStringOrdering();

    private ToStringOrdering() {
    }

    @Override
    public int compare(Object left, Object right) {
        // Null arguments throw. Comparison is lexicographic by char, so "10" sorts before "9".
        return left.toString().compareTo(right.toString());
    }

    @Override
    public String toString() {
        return "Ordering.usingToString()";
    }

    /**
     * Deserialization returns the shared INSTANCE, which keeps the class a singleton.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    private static final long serialVersionUID = 0;
}
