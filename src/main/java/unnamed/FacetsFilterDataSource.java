/*
 * Data source backed by a FacetsFilterAdapter: the adapter is handed to the base class and also
 * kept here, and getItems returns the adapter's current data on each call.
 */
package unnamed;

import com.lenovo.serviceit.portal.shop.dlp.adapter.FacetsFilterAdapter;

import java.util.List;

public class FacetsFilterDataSource extends BaseDataSource<ItemBinder> {

    public FacetsFilterAdapter adapter;

    public FacetsFilterDataSource(FacetsFilterAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public List<ItemBinder> getItems() {
        return adapter.getData();
    }
}
