/*
 * Creates a new AccessTokenViewModel on each call to the static create method.
 */
package unnamed;

public final class TertiaryFactory implements GeneratedFactory {

    public static AccessTokenViewModel create() {
        return new AccessTokenViewModel();
    }
}
