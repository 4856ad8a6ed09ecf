/*
 * Requests country and language data for a culture and posts the outcome to resultLiveData.
 * Failures become an error Resource through errorFactory, and successes are posted as received.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LanguageListViewModel extends RecaptchaRequest<RegionResponse> {

    public void loadLanguage(String culture) {
        Map<String, Object> requestMap = new HashMap<>();
        // The culture goes only into the map that is signed. The request sends the common params
        // and that sign, but not the language as its own parameter.
        requestMap.put("language", culture);
        HttpManager.createRequest("common/country/language")
                .params(AppConfig.getCommonParams())
                .param("sign", CryptoUtils.sign(requestMap))
                .enqueue(new ResponseCallback<Resource<RegionResponse>>() {
                    @Override
                    public void onFail(int code, String message) {
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }

                    @Override
                    public void onSuccess(Resource<RegionResponse> data) {
                        resultLiveData.setValue(data);
                    }
                });
    }
}
