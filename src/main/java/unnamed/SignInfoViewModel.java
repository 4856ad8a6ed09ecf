/*
 * Loads user-center menu categories and publishes them on resultLiveData. The request is signed,
 * sent with app headers and cached under its own URL as the key. The callback turns success into
 * the response's data and failure into errorFactory's result.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInfoViewModel extends RecaptchaRequest<List<CategoryItem>> {

    public void loadSignInfo(String country, String language) {
        // The country and language reach the request only through the sign parameter computed from
        // this map. They are not added as separate parameters.
        Map<String, Object> extras = new HashMap<>();
        extras.put("country", country);
        extras.put("language", language);
        HttpManager.createRequest(ApiUrls.USER_CENTER_MENU)
                .headers(AppConfig.getHeaders())
                .addParam("sign", CryptoUtils.sign(extras))
                .cacheEnabled(true)
                .cacheKey(ApiUrls.USER_CENTER_MENU)
                .cacheMode(LoadStrategy.CACHE_AND_REMOTE)
                .execute(new ResponseCallback<CacheResult<Resource<List<CategoryItem>>>>() {
                    @Override
                    public void onSuccess(CacheResult<Resource<List<CategoryItem>>> result) {

                        Logger.wtf("Cache-->" + result.isCache() + "\n:data-->" + result.getCacheData());
                        // Always publishes getCacheData(), whether or not isCache() is true.
                        resultLiveData.setValue(result.getCacheData());
                    }

                    @Override
                    public void onFail(final int code, final String message) {
                        // Turns the failure code and message into an error value, so observers get
                        // one type for both outcomes.
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }
                });

    }
}
