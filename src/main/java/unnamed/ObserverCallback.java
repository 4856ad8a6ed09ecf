/*
 * Four callbacks for an asynchronous result: the Disposable handle, a value, an error, and
 * completion.
 */
package unnamed;

public interface ObserverCallback<T> {
  void onSubscribe(Disposable d);

  void onSuccess(T t);

  void onError(Throwable e);

  void onComplete();
}
