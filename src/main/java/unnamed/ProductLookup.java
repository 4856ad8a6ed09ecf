package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the catalogue products that match a device model among the products the app keeps
 * locally (ProductListLoader saves them once a day).
 */
public class ProductLookup {
    public final Context context;

    public ProductLookup(Context context) {
        this.context = context;
    }

    /**
     * Products whose name contains the model, ignoring case; empty when there is no model or no
     * product list yet. Blocking: call off the main thread.
     */
    public List<CatalogProduct> lookupProducts(String model) {
        List<CatalogProduct> result = new ArrayList<>();
        if (TextUtils.isEmpty(model)) {
            return result;
        }
        List<CatalogProduct> products = new ProductStore(context).getProducts();
        if (products == null) {
            return result;
        }
        String key = model.trim().toLowerCase(Locale.ROOT);
        for (CatalogProduct product : products) {
            if (product != null && product.Name != null && product.Name.toLowerCase(Locale.ROOT).contains(key)) {
                result.add(product);
            }
        }
        return result;
    }
}
