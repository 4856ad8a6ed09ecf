/*
 * Creates a new LocalState on each call to the static create method.
 */
package unnamed;

public final class SecondaryFactory implements GeneratedFactory {

    public static LocalState create() {
        return new LocalState();
    }
}
