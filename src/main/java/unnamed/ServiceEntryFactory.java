package unnamed;

public final class ServiceEntryFactory implements EntryFactory2 {
    /**
     * Returns a new ServiceEntry on every call; nothing is cached.
     */
    public static ServiceEntry create() {
        return new ServiceEntry();
    }
}
