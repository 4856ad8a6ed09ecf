/*
 * Observer contract narrowing RxObserver2 by re-declaring onSubscribe with a StreamSubscription.
 */
package unnamed;

public interface RxObserver<T> extends RxObserver2<T> {
    @Override
    void onSubscribe(StreamSubscription subscription);
}
