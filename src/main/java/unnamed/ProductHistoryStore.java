package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The whole history is one JSON string under a single key, so every change reads, parses, edits
 * and rewrites the full list.
 */
public class ProductHistoryStore {

    public PreferenceStore prefs;

    public ProductHistoryStore(Context context) {
        prefs = new PreferenceStore(context, "SP_FILENAME_PRODUCT");
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    public ProductHistoryList getHistory() {
        ProductHistoryList catalogProductHistory = null;
        String valStr = prefs.getString("KEY_PRODUCT_HISTORY", "");
        if (!TextUtils.isEmpty(valStr)) {
            catalogProductHistory = JsonUtils.getGson().fromJson(valStr, ProductHistoryList.class);
        }
        return catalogProductHistory;
    }

    /**
     * Does nothing when no history is stored.
     */
    public void removeHistory(CatalogProduct history) {
        String valStr = prefs.getString("KEY_PRODUCT_HISTORY", "");
        if (!TextUtils.isEmpty(valStr)) {
            ProductHistoryList catalogProductHistory = JsonUtils.getGson().fromJson(valStr, ProductHistoryList.class);
            catalogProductHistory.remove(history);
            prefs.putString("KEY_PRODUCT_HISTORY", JsonUtils.getGson().toJson(catalogProductHistory));
        }
    }

    public void addHistory(CatalogProduct history) {
        String valStr = prefs.getString("KEY_PRODUCT_HISTORY", "");
        ProductHistoryList catalogProductHistory = null;
        if (!TextUtils.isEmpty(valStr)) {
            catalogProductHistory = JsonUtils.getGson().fromJson(valStr, ProductHistoryList.class);
        }
        // Covers both an empty key and a parse that yields null, so the first add starts a new
        // list.
        if (catalogProductHistory == null) {
            catalogProductHistory = new ProductHistoryList();
        }
        catalogProductHistory.add(history);
        prefs.putString("KEY_PRODUCT_HISTORY", JsonUtils.getGson().toJson(catalogProductHistory));
    }
}
