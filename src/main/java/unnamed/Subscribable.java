/*
 * Single-method source; the wildcard accepts any RxObserver2 whose type is T or a supertype of T.
 */
package unnamed;

public interface Subscribable<T> {
   void subscribe(RxObserver2<? super T> observer);
}
