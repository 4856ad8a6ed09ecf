package unnamed;

/**
 * GeneratedFactory whose static newInstance returns a new ProvidedInstance on every call.
 */
public final class ProviderFactory4 implements GeneratedFactory {
    public static ProvidedInstance newInstance() {
        return new ProvidedInstance();
    }
}
