package unnamed;

/**
 * Emitter that can be bound to a disposable resource.
 *
 * @param <T> the element type to emit
 *
 */
public interface Emitter<T> extends BasicEmitter<T> {

    /**
     * Returns whether the emitter has been disposed.
     * @return whether the emitter has been disposed
     */
    boolean isDisposed();

    /**
     * Associates a {@link Disposable} with this {@link Emitter}.
     * @param d the disposable to associate
     */
    void setDisposable(Disposable d);

    /**
     * Associates a {@link Cancellable} resource with this {@link Emitter}.
     * @param c the cancellable resource to associate
     */
    void setCancellable(Cancellable c);
}
