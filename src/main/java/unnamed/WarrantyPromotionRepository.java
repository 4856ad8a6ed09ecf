package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

/**
 * Warranty promotion requests: submitting an invoice (client), the list of submissions (service),
 * cancelling one (api) and looking up the serial number's warranty (stateViewModel). SingletonComponentImpl
 * sets the request objects through WarrantyPromotionRepositoryInjector.
 */
public class WarrantyPromotionRepository {
    public WarrantyPromotionClient client;
    public WarrantyPromotionService service;
    public WarrantyPromotionApi api;
    public WarrantyPromotionStore store;
    public VerifyInputViewModel verifyInputViewModel;
    public StateViewModel stateViewModel;

    /** Submits the form values (with the invoice image) of one promotion. */
    public void saveValues(Map<String, String> values) {
        store.remember(values);
        client.submit(values);
    }

    /** Cancels the promotion with this id. */
    public void requestWarranty(String promotionId) {
        api.cancel(promotionId);
    }

    /** Reloads the submitted promotions. */
    public void refresh() {
        service.load();
    }

    public void requestSerial(String serialNumber) {
        stateViewModel.loadWarranty(serialNumber);
    }

    public MutableLiveData<Resource<PromotionCancelResult>> getWarrantyLiveData() {
        return api.getResultLiveData();
    }

    public MutableLiveData<Resource<List<PromotionItem>>> getProductListLiveData() {
        return service.getResultLiveData();
    }

    public MutableLiveData<Resource<SubmitResponse>> getDetailLiveData() {
        return client.getResultLiveData();
    }

    public MutableLiveData<Resource<WarrantyRecord>> getStatusLiveData() {
        return stateViewModel.getResultLiveData();
    }
}
