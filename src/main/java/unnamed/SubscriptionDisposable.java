/*
 * Disposable that holds a Cancellable in an atomic reference and cancels it at most once; null
 * marks the disposed state, including when it is constructed with null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionDisposable extends AtomicReference<Cancellable>
        implements Disposable {
    private static final long serialVersionUID = 5718521705281392066L;

    public SubscriptionDisposable(Cancellable run) {
        super(run);
    }

    @Override
    public void dispose() {
        // The plain read skips the swap once disposed; getAndSet then lets only one concurrent
        // caller obtain the Cancellable.
        if (get() != null) {
            Cancellable c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    ExceptionHelper.handle(ex);
                    RxPlugins.onError(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
