/*
 * Function from T to R whose apply may throw QueueFuseException.
 */
package unnamed;

public interface ThrowingFunction<T, R> {
    R apply(T item) throws QueueFuseException;
}
