/*
 * Observable that delivers one fixed value. call() returns it synchronously, and each subscriber
 * first receives a ScalarDisposable through onSubscribe before run() emits the value.
 */
package unnamed;

/**
 * Emits a single fixed value.
 *
 * @param <T> the value type
 */
public final class JustObservable<T> extends BaseObservable<T> implements ValueCallable<T> {

    public final T value;

    public JustObservable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        ScalarHelper.ScalarDisposable<T> sd = new ScalarHelper.ScalarDisposable<>(observer, value);
        observer.onSubscribe(sd);
        sd.run();
    }
}
