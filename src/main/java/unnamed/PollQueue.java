/*
 * Extends zh3 and redeclares poll() so it returns an element of type T.
 */
package unnamed;

public interface PollQueue<T> extends zh3<T> {
    @Override
    T poll();
}
