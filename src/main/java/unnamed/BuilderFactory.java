/*
 * The static create method returns a new EntryBuilder on every call.
 */
package unnamed;

public final class BuilderFactory implements GeneratedFactory {

    public static EntryBuilder create() {
        return new EntryBuilder();
    }
}
