/*
 * Requests a page list from LIST_URL and publishes the result into the LiveData inherited from
 * RecaptchaRequest. When a query is given, its page number and size are signed into a single sign
 * parameter. The response is cached under the URL with a cache-and-remote strategy. The success
 * log records whether the delivered data came from the cache.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageListLoader extends RecaptchaRequest<List<PagedResult>> {


    public LiveData<Resource<List<PagedResult>>> loadPage(PageQuery pageQuery) {
        Map<String, Object> params = new HashMap<>();
        // With a null query the map stays empty, and the signature of that empty map is still
        // sent. The map itself is used only to compute sign.
        if (pageQuery != null) {
            params.put("pageNum", pageQuery.getPageNumber());
            params.put("pageSize", pageQuery.getPageSize());
        }

        HttpManager.<Resource<List<PagedResult>>>createRequest(ApiUrls.LIST_URL)
                .headers(AppConfig.getHeaders())
                .addParam("sign", CryptoUtils.sign(params))
                .cacheEnabled(true).cacheKey(ApiUrls.LIST_URL)
                .cacheMode(LoadStrategy.CACHE_AND_REMOTE)
                .enqueue(new ResponseCallback<CacheResult<Resource<List<PagedResult>>>>() {
                    @Override
                    public void onSuccess(CacheResult<Resource<List<PagedResult>>> cacheResult) {
                        Logger.debug("Cache-->" + ApiUrls.LIST_URL + ":" + cacheResult.isCache() + "\n" +
                                ":data-->" + cacheResult.getCacheData());
                        // setValue requires the main thread, unlike the base class's postResult,
                        // which chooses based on the current thread.
                        resultLiveData.setValue(cacheResult.getCacheData());
                    }

                    @Override
                    public void onFail(int code, String message) {
                        resultLiveData.setValue(errorFactory.fromFailure(code, message));
                    }
                });

        // Returned at once, before the request completes; callers observe it to get the later
        // value. Every call returns this same shared instance.
        return resultLiveData;
    }
}
