/*
 * Factory whose static create returns a new ProvidedInstance on each call.
 */
package unnamed;

public final class ObjectFactory2 implements GeneratedFactory {
    public ObjectFactory2() {
    }

    public static ProvidedInstance create() {
        return new ProvidedInstance();
    }
}
