/*
 * Minimal queue contract: offer, poll that may throw QueueFuseException, isEmpty and clear.
 */
package unnamed;

public interface SimpleQueue<T>
{
    boolean offer(T element);

    T poll() throws QueueFuseException;

    boolean isEmpty();

    void clear();
}
