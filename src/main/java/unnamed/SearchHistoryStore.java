/*
 * Keeps a product history in the shared preferences file SP_FILENAME_PRODUCT as a JSON string
 * under one key, by default historyKey. Each add or remove reads the JSON, parses it with Gson
 * into a ProductHistory, changes it and writes the whole list back. Nothing is cached between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class SearchHistoryStore {

    public String historyKey = "KEY_SEARCH_PRODUCT_HISTORY_KEYWORDS";

    public SharedPrefsHelper preferences;


    public SearchHistoryStore(Context context) {
        preferences = new SharedPrefsHelper(context, "SP_FILENAME_PRODUCT");
    }

    public SearchHistoryStore(Context context, String historyKey) {
        this.historyKey = historyKey;
        preferences = new SharedPrefsHelper(context, "SP_FILENAME_PRODUCT");
    }

    public ProductHistory getProductHistory() {
        ProductHistory products;
        String jsonString = preferences.getString(historyKey, "");
        // Returns null, not an empty history, when nothing is stored.
        if (TextUtils.isEmpty(jsonString)) {
            products = null;
        } else {
            products = JsonUtils.getGson().fromJson(jsonString, ProductHistory.class);
        }
        return products;
    }

    public void removeProduct(CatalogProduct product) {
        removeProductFromKey(historyKey, product);
    }

    public void removeProductFromKey(String historyKey, CatalogProduct product) {
        String jsonString = preferences.getString(historyKey, "");
        // When nothing is stored there is nothing to remove, so no write happens.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        ProductHistory productList = JsonUtils.getGson().fromJson(jsonString, ProductHistory.class);
        productList.remove(product);
        preferences.putString(historyKey, JsonUtils.getGson().toJson(productList));
    }

    public void addProduct(CatalogProduct product) {
        addProductToKey(historyKey, product);
    }

    public void addProductToKey(String historyKey, CatalogProduct product) {
        String jsonString = preferences.getString(historyKey, "");
        ProductHistory productList = null;
        if (!TextUtils.isEmpty(jsonString)) {
            productList = JsonUtils.getGson().fromJson(jsonString, ProductHistory.class);
        }

        // Gson also returns null for a stored JSON null, so both cases start a new history.
        if (productList == null) {
            productList = new ProductHistory();
        }
        productList.add(product);
        preferences.putString(historyKey, JsonUtils.getGson().toJson(productList));
    }
}
