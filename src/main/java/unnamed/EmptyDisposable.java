/*
 * Gives observers a handle that is already disposed. complete and error both call onSubscribe with
 * INSTANCE before the terminal event, so the usual call order is kept.
 */
package unnamed;

/**
 * A disposable that holds nothing and is always disposed.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    public static void complete(Observer2<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void error(Throwable e, Observer2<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
