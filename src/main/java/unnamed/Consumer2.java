package unnamed;

/**
 * Accepts one value.
 */
public interface Consumer2<T> {
    void accept(T value) throws QueueFuseException;
}
