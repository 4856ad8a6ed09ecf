package unnamed;

public final class ProviderResultFactory implements GeneratedFactory {
    /**
     * Creates a new ProviderResult instance.
     *
     * @return the new ProviderResult instance
     */
    public static ProviderResult create() {
        return new ProviderResult();
    }
}
