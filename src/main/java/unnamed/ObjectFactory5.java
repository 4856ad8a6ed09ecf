package unnamed;

public final class ObjectFactory5 implements GeneratedFactory {

    /**
     * Returns a new Holder on every call; nothing is cached.
     */
    public static Holder create() {
        return new Holder();
    }
}
