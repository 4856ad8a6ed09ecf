package unnamed;

/**
 * A subscription or resource that can be cancelled once.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
