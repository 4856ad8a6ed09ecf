/*
 * Data source over a flash-category adapter. The adapter is passed to the base class and also kept
 * here, and getItems reads the adapter's current data list on each call.
 */
package unnamed;

import com.lenovo.serviceit.portal.shop.flashcategory.FlashCategoryAdapter;

import java.util.List;

public class FlashCategoryDataSource extends BaseDataSource<ItemBinder> {

    public FlashCategoryAdapter adapter;

    public FlashCategoryDataSource(FlashCategoryAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public List<ItemBinder> getItems() {
        return adapter.getData();
    }
}
