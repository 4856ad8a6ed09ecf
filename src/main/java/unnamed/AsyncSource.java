/*
 * Single-method source whose createFlow builds a BaseObservable of T.
 */
package unnamed;

public interface  AsyncSource<T> {

  BaseObservable<T> createFlow();
}
