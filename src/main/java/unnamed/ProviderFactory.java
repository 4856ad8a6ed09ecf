package unnamed;

public final class ProviderFactory implements InstanceFactory {
    public static ProviderViewModel newInstance() {
        return new ProviderViewModel();
    }
}
