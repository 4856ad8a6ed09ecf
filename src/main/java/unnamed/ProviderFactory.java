/*
 * Static factory methods that build a new ProviderViewModel or ServiceCallbackViewModel on each
 * call through no-argument constructors.
 */
package unnamed;

public final class ProviderFactory implements InstanceFactory, GeneratedFactory {
    public static ProviderViewModel newInstance() {
        return new ProviderViewModel();
    }

    public static ServiceCallbackViewModel create() {
        return new ServiceCallbackViewModel();
    }
}
