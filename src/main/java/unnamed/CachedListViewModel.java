/*
 * Loads the store section list through HttpManager with caching on, the request URL as cache key
 * and the cache-and-remote strategy, and posts each outcome to resultLiveData: the data on
 * success, an error resource built by errorFactory on failure.
 */
package unnamed;

import java.util.List;

public class CachedListViewModel  extends RecaptchaRequest<List<StoreSection>> {
    public void loadCachedData() {
        HttpManager.request(ApiUrls.STORE_SECTIONS)
                .headers(AppConfig.getHeaders())
                .useCache(true)
                .cacheKey(ApiUrls.STORE_SECTIONS)
                .cacheMode(LoadStrategy.CACHE_AND_REMOTE)
                .execute(new ResponseCallback<CacheResult<Resource<List<StoreSection>>>>() {
                    @Override
                    public void onSuccess(CacheResult<Resource<List<StoreSection>>> response) {
                        // Cached and network results are posted alike; isCache only reaches the
                        // log.
                        Logger.debug("Cache-->" + response.isCache() + "\n:data-->" + String.valueOf(response.getCacheData()));
                        resultLiveData.setValue(response.getCacheData());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        resultLiveData.setValue(errorFactory.create(errorCode , errorMessage));
                    }

                });
    }

}
