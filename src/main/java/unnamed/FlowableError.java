/*
 * Fails each subscriber at once with an error taken from the supplier on every subscription; a
 * null result or a thrown exception becomes the error instead.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FlowableError<T> extends BaseObservable<T> {

    public final Callable<? extends Throwable> supplier;

    public FlowableError(Callable<? extends Throwable> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        Throwable error;
        try {
            error = ObjectHelper.requireNonNull(supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            error = t;
            // Fatal errors are rethrown here rather than delivered to the observer.
            ErrorUtils.throwIfFatal(error);
        }
        EmptyDisposables.error(error, observer);
    }
}
