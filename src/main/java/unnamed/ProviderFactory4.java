package unnamed;

public final class ProviderFactory4 implements EntryFactory2 {
    /**
     * Returns a fresh instance on every call; nothing is cached or shared.
     */
    public static ProvidedInstance newInstance() {
        return new ProvidedInstance();
    }
}
