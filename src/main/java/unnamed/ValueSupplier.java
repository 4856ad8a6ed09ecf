/*
 * Supplier that yields a value of type T through get.
 */
package unnamed;

public interface ValueSupplier<T> {
	T get();
}
