/*
 * A factory whose create method returns a new Loader on every call.
 */
package unnamed;

public final class LoaderFactory implements FactoryContract {

    public static Loader create() {
        return new Loader();
    }
}
