package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer of a request: errors arrive in handleError as a {@link QueueFuseException}; it can be
 * disposed to cancel the request.
 */
public abstract class BaseObserver<T> implements Observer2<T>, Disposable {
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public abstract void handleError(QueueFuseException exception);

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onError(Throwable error) {
        handleError(QueueFuseException.handle(error));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
