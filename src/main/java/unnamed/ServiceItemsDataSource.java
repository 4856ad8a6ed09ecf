/*
 * Adapts a SupportServiceItemsAdapter to BaseDataSource, returning whatever the adapter's getData
 * gives at each call as the items.
 */
package unnamed;

import com.lenovo.serviceit.portal.service.SupportServiceItemsAdapter;

import java.util.List;

public class ServiceItemsDataSource extends BaseDataSource<ItemBinder> {
    public SupportServiceItemsAdapter adapter;

    public ServiceItemsDataSource(SupportServiceItemsAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override // unnamed.BaseDataSource
    public List<ItemBinder> getItems() {
        return this.adapter.getData();
    }
}
