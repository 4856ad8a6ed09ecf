/*
 * Callback interface receiving an sp3 on subscribe, items of type T, an error, or completion.
 */
package unnamed;

public interface Observer<T> {

    void onSubscribe(sp3 d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

}
