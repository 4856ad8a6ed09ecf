package unnamed;

/**
 * A resource that can be released and asked whether it has been.
 */
public interface DisposableResource {

    /**
     * Disposes the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();

}
