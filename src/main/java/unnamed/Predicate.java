package unnamed;

public interface Predicate<T> {
    /**
     * Returns whether the value matches.
     */
    boolean test(T value);
}
