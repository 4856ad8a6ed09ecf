/*
 * Static factory that returns a new Holder on each call.
 */
package unnamed;

public final class HolderFactory implements GeneratedFactory {

    public static Holder create() {
        return new Holder();
    }
}
