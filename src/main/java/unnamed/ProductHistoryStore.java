/*
 * Persists a product history as one Gson JSON string under key KEY_PRODUCT_HISTORY in the
 * SP_FILENAME_PRODUCT preferences file. Each change reads the string, decodes it into a
 * ProductHistory, applies the add or remove and writes the whole object back, so the stored value
 * is only ever replaced, never patched.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ProductHistoryStore {

    public SharedPrefsHelper prefs;

    public ProductHistoryStore(Context context) {
        prefs = new SharedPrefsHelper(context, "SP_FILENAME_PRODUCT");
    }

    public ProductHistory getHistory() {
        // Returns null, not an empty history, when nothing has been stored yet.
        ProductHistory catalogProductHistory = null;
        String valStr = prefs.getString("KEY_PRODUCT_HISTORY", "");
        if (!TextUtils.isEmpty(valStr)) {
            catalogProductHistory = JsonUtils.getGson().fromJson(valStr, ProductHistory.class);
        }
        return catalogProductHistory;
    }

    public void removeHistory(CatalogProduct history) {
        String valStr = prefs.getString("KEY_PRODUCT_HISTORY", "");
        // With nothing stored there is nothing to remove, so no write happens.
        if (!TextUtils.isEmpty(valStr)) {
            ProductHistory catalogProductHistory = JsonUtils.getGson().fromJson(valStr, ProductHistory.class);
            catalogProductHistory.remove(history);
            prefs.putString("KEY_PRODUCT_HISTORY", JsonUtils.getGson().toJson(catalogProductHistory));
        }
    }

    public void addHistory(CatalogProduct history) {
        String valStr = prefs.getString("KEY_PRODUCT_HISTORY", "");
        ProductHistory catalogProductHistory = null;
        if (!TextUtils.isEmpty(valStr)) {
            catalogProductHistory = JsonUtils.getGson().fromJson(valStr, ProductHistory.class);
        }
        // Covers the empty case so that the first add creates a fresh history.
        if (catalogProductHistory == null) {
            catalogProductHistory = new ProductHistory();
        }
        catalogProductHistory.add(history);
        prefs.putString("KEY_PRODUCT_HISTORY", JsonUtils.getGson().toJson(catalogProductHistory));
    }
}
