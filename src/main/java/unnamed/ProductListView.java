package unnamed;

import java.util.List;

public interface ProductListView extends MvpView {
    /**
     * Receives the service options of the selected product. Views of the older product list
     * implement this interface too but get no options, so the default does nothing.
     */
    default void showItems(List<ServiceItem> items) {
    }
}
