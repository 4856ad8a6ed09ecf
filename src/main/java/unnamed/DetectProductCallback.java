package unnamed;

/**
 * Receives the product that the user picks in the detect-product dialog.
 */
public interface DetectProductCallback {
    void onProductSelected(CatalogProduct product);
}
