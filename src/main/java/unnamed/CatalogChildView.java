package unnamed;

import java.util.List;

/**
 * The catalog screen as RealmPresenter drives it: the children of the node it asked for, or an
 * error (key: code, value: message).
 */
public interface CatalogChildView extends MvpView {
    void showUserProducts(List<CatalogProduct> childs);

    void showError(LabelledValue error);
}
