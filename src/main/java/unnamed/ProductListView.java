package unnamed;

import java.util.List;

public interface ProductListView extends MvpView {
    void showItems(List<ProductItem> items);
}
