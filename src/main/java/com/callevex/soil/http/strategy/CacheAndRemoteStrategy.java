/*
 * Builds a stream that offers cached data and then remote data for one request, using the base
 * class's loadLocal and loadRemote.
 */
package com.callevex.soil.http.strategy;

import java.lang.reflect.Type;

import unnamed.BaseObservable;
import unnamed.CacheResult;
import unnamed.Predicate;
import unnamed.RequestParams;
import unnamed.RxCacheStrategy;

public class CacheAndRemoteStrategy<T> extends RxCacheStrategy<T> {

    @Override
    public <T> BaseObservable<CacheResult<T>> loadWithStrategy(RequestParams params, String cacheKey, BaseObservable<T> remoteObservable, Type type) {
        BaseObservable cacheObservable = loadLocal(params, cacheKey, type);

        BaseObservable remoteObservable1 = loadRemote(params, cacheKey, remoteObservable);

        // Cache results are placed ahead of remote ones, and the filter drops any result that is
        // null or holds no data, so a cached and a fresh value can both arrive.
        BaseObservable concat = BaseObservable.concat(cacheObservable, remoteObservable1).filter(new Predicate<CacheResult<T>>() {
            @Override
            public boolean test(CacheResult<T> tCacheResult) {
                return tCacheResult != null && tCacheResult.getCacheData() != null;
            }
        });

        return concat;
    }
}
