package unnamed;

public final class ServiceFactory2 implements GeneratedFactory {
    /**
     * Returns a new ServiceEntry on every call; nothing is cached.
     */
    public static ServiceEntry create() {
        return new ServiceEntry();
    }
}
