/*
 * Observer that forwards each signal to supplied callbacks while storing its upstream Disposable
 * in itself as an AtomicReference. A terminal signal swaps in the DISPOSED marker first, so later
 * signals are dropped and at most one terminal callback runs. Failures in the subscribe or next
 * callbacks dispose upstream and become onError; failures in the terminal callbacks go to
 * RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T>
        extends AtomicReference<Disposable>
        implements Observer2<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                            Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    /**
     * True when the caller passed its own error handler instead of the Functions.ON_ERROR_MISSING
     * placeholder.
     */
    public boolean hasCustomOnError() {
        return onError != Functions.ON_ERROR_MISSING;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscribe callback runs only when setOnce accepts d; it receives this observer so it
        // can dispose.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                ExceptionHelper.throwIfFatal(ex);
                // onError still runs after this because the reference holds d, not the DISPOSED
                // marker.
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                ExceptionHelper.throwIfFatal(e);
                get().dispose();
                // Same path as subscribe: upstream is disposed and the failure is delivered as an
                // error.
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Marking disposed before the callback makes any reentrant or later signal a no-op;
            // lazySet replaces the upstream without disposing it.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                ExceptionHelper.throwIfFatal(e);
                // Both the original error and the handler's failure are kept in one
                // CompositeException.
                RxPlugins.onError(new CompositeException(t, e));
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                ExceptionHelper.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Disposed only when the reference holds the DISPOSED marker itself, not merely any
        // disposable.
        return get() == DisposableHelper.DISPOSED;
    }
}
