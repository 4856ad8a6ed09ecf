package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Shop availability of a country and language (common/check/commerce), asked before a new locale
 * is applied.
 */
public class StoreRepository {
    public final CommerceCheckViewModel commerceCheck = new CommerceCheckViewModel();

    public void fetchStores(String country, String language) {
        commerceCheck.fetchCommerceCheck(country, language);
    }

    public MutableLiveData<Resource<ShopAvailability>> getStores() {
        return commerceCheck.resultLiveData;
    }
}
