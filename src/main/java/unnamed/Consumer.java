package unnamed;

/**
 * Accepts one value.
 */
public interface Consumer<T> {
    void accept(T value) throws QueueFuseException;
}
