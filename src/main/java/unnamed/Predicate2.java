package unnamed;

public interface Predicate2<T> {
    /**
     * Returns whether the value matches.
     */
    boolean test(T value);
}
