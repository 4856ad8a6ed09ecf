package unnamed;

import com.lenovo.serviceit.support.provider.ProviderItem;

import java.util.List;

/**
 * The service provider page that ProviderListPresenter drives.
 */
public interface ProviderListView extends MvpView {
    void showProviders(Resource<List<ProviderItem>> result);

    void showError(ErrorInfo error);
}
