/*
 * Fetches device details for a serial number and model, then publishes either the result or an
 * error into the inherited resultLiveData. The request carries a signature computed over its
 * parameter map. It is cached under a key built from the endpoint, serial and model, using the
 * cache-and-remote strategy, so results can come from cache or network, as the logged isCache flag
 * shows.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class DeviceViewModel extends RecaptchaRequest<List<DeviceDetail>> {
    public void loadDevices(String serialNumber, String model) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialNumber", serialNumber);
        map.put("model", model);
        HttpManager.createRequest(ApiUrls.DEVICE_DETAIL).headers(AppConfig.getHeaders()).header("sign", CryptoUtils.sign(map)).cacheEnabled(true).cacheKey(ApiUrls.DEVICE_DETAIL + "_" + serialNumber + "_" + model).cacheMode(LoadStrategy.CACHE_AND_REMOTE)
                .execute(new ResponseCallback<CacheResult<Resource<List<DeviceDetail>>>>() {
            @Override
            public void onSuccess(CacheResult<Resource<List<DeviceDetail>>> result) {
                Logger.info("Cache-->" + result.isCache() + "\n:data-->" + result.getCacheData());
                DeviceViewModel.this.resultLiveData.setValue(result.getCacheData());
            }

            @Override
            public void onFail(int code, String message) {
                // The failure code and message are turned into an error value by errorFactory, so
                // observers read successes and failures from the same LiveData.
                DeviceViewModel.this.resultLiveData.setValue(DeviceViewModel.this.errorFactory.create(code, message));
            }
        });
    }
}
