/*
 * Holds one process-wide ImageOptions, created lazily on the first getInstance call under
 * double-checked locking: a provider registered beforehand is used, otherwise a new
 * GlideImageLoader.
 */
package unnamed;

public class DefaultProviderRegistry {
    public static volatile ImageOptions instance;
    public static volatile ImageOptions registeredProvider;

    public static ImageOptions getInstance() {
        if (instance == null) {
            synchronized (DefaultProviderRegistry.class) {
                if (instance == null) {
                    if (registeredProvider != null) {
                        instance = registeredProvider;
                    } else {
                        instance = new GlideImageLoader();
                    }
                }

            }
        }
        return instance;
    }

    /**
     * Only the first non-null provider is kept; one registered after getInstance has run is never
     * returned.
     */
    public static void setRegisteredProvider(ImageOptions provider) {
        if (registeredProvider == null && provider != null)
            registeredProvider = provider;
    }
}
