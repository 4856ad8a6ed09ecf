/*
 * Contract for binding a view of type T and later releasing it.
 */
package unnamed;

public interface Presenter<T> {

  void attachView(T view);

  void detachView();
}
