package unnamed;

/**
 * Wraps a delegate object and uses its string representation.
 */
public abstract class DelegatingValue {
    /**
     * Returns the wrapped object.
     *
     * @return the wrapped object
     */
    public abstract Object delegate();

    /**
     * Returns delegated type's string representation.
     *
     * @return string representation of delegated type
     */
    @Override
    public String toString() {
        // Throws NullPointerException if delegate() returns null.
        return delegate().toString();
    }
}
