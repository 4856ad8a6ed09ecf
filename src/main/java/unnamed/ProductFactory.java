/*
 * Builds a new, empty Product on every call to create.
 */
package unnamed;

public final class ProductFactory implements EntryFactory {
    public static Product create() {
        return new Product();
    }
}
