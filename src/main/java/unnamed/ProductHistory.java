package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The products the user looked at, each once, newest first (CatalogProduct's order). Stored as
 * JSON by SearchHistoryStore.
 */
public class ProductHistory {
    private List<CatalogProduct> mAescItems = new ArrayList<>();

    public List<CatalogProduct> getmAescItems() {
        return mAescItems;
    }

    /** Adds the product, replacing an earlier entry with the same id. */
    public void add(CatalogProduct product) {
        mAescItems.remove(product);
        mAescItems.add(product);
        Collections.sort(mAescItems);
    }

    public void remove(CatalogProduct product) {
        mAescItems.remove(product);
    }

    public boolean isEmpty() {
        return mAescItems == null || mAescItems.isEmpty();
    }
}
