/*
 * Creates a new Entry on every create() call; nothing is cached.
 */
package unnamed;

public final class EntryFactory implements FactoryContract {
    public static Entry create() {
        return new Entry();
    }
}
