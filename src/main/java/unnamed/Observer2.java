/*
 * Receives a subscription handle, then values, then an error or completion.
 */
package unnamed;

public interface Observer2<T> {
    void onSubscribe(Disposable d);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
