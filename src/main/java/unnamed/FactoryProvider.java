/*
 * Static factory handing out a new GenericObjectBase on each create call.
 */
package unnamed;

public final class FactoryProvider implements GeneratedFactory {

    public static GenericObjectBase create() {
        return new GenericObjectBase();
    }
}
