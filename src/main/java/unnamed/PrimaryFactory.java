/*
 * Creates a new SignViewModel on each call to the static create method.
 */
package unnamed;

public final class PrimaryFactory implements GeneratedFactory {

    public static SignViewModel create() {
        return new SignViewModel();
    }
}
