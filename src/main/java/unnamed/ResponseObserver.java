/*
 * Callback contract for an asynchronous operation: receives a Disposable, completion, or an error.
 */
package unnamed;

public interface ResponseObserver {
    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable);
}
