/*
 * Fetches service categories and warranty state with GET requests and turns each reply into a
 * Resource for observers. Each load puts its arguments in a map, and the map feeds
 * CryptoUtils.sign, whose result becomes the sign parameter. Category results go out through the
 * inherited postResult, and warranty results go to repairStatusLiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service categories of a product (SUPPORT_ITEMS), and the warranty state of the device shown on
 * the home tab (WARRANTY_INFO), which has its own LiveData.
 */
public class ResultProvider extends RecaptchaRequest<List<ServiceItem>> {
    /**
     * Kept apart from the postResult channel so the home tab can observe warranty state on its
     * own; it holds the last result, success or failure.
     */
    public final MutableLiveData<Resource<RepairStatusData>> repairStatusLiveData = new MutableLiveData<>();

    public void loadServiceCategories(String productId, String brand) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("brand", brand);
        HttpManager.get(ApiUrls.SUPPORT_ITEMS)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<ApiResult<List<ServiceItem>>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<List<ServiceItem>>> resource) {
                        // unwrap turns the envelope into the outgoing result with errorFactory,
                        // and the success and fail paths each make one postResult call.
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // HTTP and transport failures, with code -1 when no response came, become
                        // an error result from the same errorFactory.
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }

    public void loadRepairStatus(String serialNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", serialNumber);
        HttpManager.get(ApiUrls.WARRANTY_INFO)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<ApiResult<RepairStatusData>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<RepairStatusData>> resource) {
                        // setValue rather than postValue relies on the callback arriving on the
                        // main thread.
                        repairStatusLiveData.setValue(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        repairStatusLiveData.setValue(errorFactory.fail(code, message));
                    }
                });
    }
}
