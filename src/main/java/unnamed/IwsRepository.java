package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the international warranty service (IWS) screens; each answer lands on its own
 * LiveData. All go to LIST_URL sub-paths with a signature over their values:
 * "iws/countries" (the countries to pick from), "iws/purchase" (support lines for a product bought
 * in a country) and "iws/service" (service countries of TPG products).
 */
public class IwsRepository {
    public final RecaptchaHelper resultFactory = new RecaptchaHelper();
    public final MutableLiveData<Resource<List<IwsCountry>>> itemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<SupportResult<ProductInfo>>> docListLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<SupportResult<IwsServiceCountry>>> serviceCityLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<IwsCountry>>> getItemsLiveData() {
        return itemsLiveData;
    }

    public MutableLiveData<Resource<SupportResult<ProductInfo>>> getDocListLiveData() {
        return docListLiveData;
    }

    public MutableLiveData<Resource<SupportResult<IwsServiceCountry>>> getServiceCityLiveData() {
        return serviceCityLiveData;
    }

    /** productType 1: TPG service countries, 2: purchase countries. */
    public void fetchList(String regionCode, int productType) {
        Map<String, Object> map = new HashMap<>();
        map.put("region", regionCode);
        map.put("type", productType);
        request("iws/countries", map).execute(new ResponseCallback<Resource<List<IwsCountry>>>() {
            @Override
            public void onSuccess(Resource<List<IwsCountry>> data) {
                deliver(itemsLiveData, data);
            }

            @Override
            public void onFail(int code, String message) {
                itemsLiveData.setValue(resultFactory.error(code, message));
            }
        });
    }

    /** Support lines for the product of this serial number bought in the country. */
    public void fetchDetail(String serialNumber, String countryCode) {
        request("iws/purchase", params(serialNumber, countryCode)).execute(new ResponseCallback<Resource<SupportResult<ProductInfo>>>() {
            @Override
            public void onSuccess(Resource<SupportResult<ProductInfo>> data) {
                deliver(docListLiveData, data);
            }

            @Override
            public void onFail(int code, String message) {
                docListLiveData.setValue(resultFactory.error(code, message));
            }
        });
    }

    /** Service countries and cities for the TPG product of this serial number. */
    public void fetchSearch(String serialNumber, String countryCode) {
        request("iws/service", params(serialNumber, countryCode)).execute(new ResponseCallback<Resource<SupportResult<IwsServiceCountry>>>() {
            @Override
            public void onSuccess(Resource<SupportResult<IwsServiceCountry>> data) {
                deliver(serviceCityLiveData, data);
            }

            @Override
            public void onFail(int code, String message) {
                serviceCityLiveData.setValue(resultFactory.error(code, message));
            }
        });
    }

    public final Map<String, Object> params(String serialNumber, String countryCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialNumber", serialNumber);
        map.put("country", countryCode);
        return map;
    }

    public final RequestCall request(String path, Map<String, Object> map) {
        RequestCall call = HttpManager.createRequest(ApiUrls.LIST_URL + path)
                .addParams(AppConfig.getCommonParams());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            call.addParam(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return call.addParam("sign", CryptoUtils.sign(map));
    }

    /** An answer without payload, or one that reports failure, becomes an error. */
    public final <T> void deliver(MutableLiveData<Resource<T>> target, Resource<T> data) {
        if (data == null) {
            target.setValue(resultFactory.error(0, ""));
        } else if (!data.isSuccess() || data.getRes() == null) {
            ErrorInfo info = data.getErrorInfo();
            target.setValue(info == null ? resultFactory.error(0, "") : resultFactory.error(info.getCode(), info.getMsg()));
        } else {
            target.setValue(data);
        }
    }
}
