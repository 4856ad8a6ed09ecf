package unnamed;

/**
 * Loads the service providers near the given coordinates for a product and brand.
 */
public interface ProviderListContract {
    void loadProviders(String product, String brand, String distance, String coordinates);
}
