package unnamed;

import java.util.List;

/**
 * A shop goods list as ItemListPresenter drives it.
 */
public interface ItemListView extends MvpView {
    void showItems(List<ProductCategory> items);
}
