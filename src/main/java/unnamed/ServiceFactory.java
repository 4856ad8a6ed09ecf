package unnamed;

public final class ServiceFactory implements EntryFactory2 {
    /**
     * Returns a new wrapper on every call. Nothing is cached.
     */
    public static ViewModelWrapper create() {
        return new ViewModelWrapper();
    }
}
