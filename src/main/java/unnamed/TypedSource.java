/*
 * Interface combining a fusion source of T with the ability to be disposed.
 */
package unnamed;

public interface TypedSource<T> extends FusionSource<T>, Disposable {
}
