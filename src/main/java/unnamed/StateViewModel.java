/*
 * Sends signed GET requests for warranty or product data and publishes the results. The three
 * single-record lookups go through request and postResult of RecaptchaRequest, while the keyword
 * search writes to keywordLiveData. Each lookup builds a one-entry map only to compute the sign
 * parameter, and every request carries that signature and AppConfig's headers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Warranty and product information: by serial number (WARRANTY_INFO), by product number or machine
 * type (PRODUCT_INFO), and a keyword search over model names (MODEL_NAMES) with its own LiveData.
 */
public class StateViewModel extends RecaptchaRequest<WarrantyRecord> {
    /**
     * Kept apart from the base class's single-record result, so keyword results and lookups never
     * replace each other; it holds a list.
     */
    public final MutableLiveData<Resource<List<WarrantyRecord>>> keywordLiveData = new MutableLiveData<>();

    public void loadWarranty(String serialNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", serialNumber);
        request(ApiUrls.WARRANTY_INFO, params);
    }

    public void loadByProductNumber(String productNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("productNumber", productNumber);
        request(ApiUrls.PRODUCT_INFO, params);
    }

    /**
     * Same endpoint as loadByProductNumber; only the key in the signed map differs.
     */
    public void loadProductInfo(String machineType) {
        Map<String, Object> params = new HashMap<>();
        params.put("machineType", machineType);
        request(ApiUrls.PRODUCT_INFO, params);
    }

    /**
     * Declared final, so subclasses cannot change how lookups are sent. Success and failure both
     * end in postResult.
     */
    public final void request(String url, Map<String, Object> params) {
        HttpManager.get(url)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<ApiResult<WarrantyRecord>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<WarrantyRecord>> resource) {
                        // WarrantyRepository.unwrap with errorFactory reduces the ApiResult
                        // envelope to the single-record Resource that observers read.
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Transport failures become an error Resource built from the code and
                        // message.
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }

    public void loadByKeyword(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        HttpManager.get(ApiUrls.MODEL_NAMES)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<ApiResult<List<WarrantyRecord>>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<List<WarrantyRecord>>> resource) {
                        // setValue throws when called off the main thread, so this callback has to
                        // be delivered on it.
                        keywordLiveData.setValue(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        keywordLiveData.setValue(errorFactory.fail(code, message));
                    }
                });
    }
}
