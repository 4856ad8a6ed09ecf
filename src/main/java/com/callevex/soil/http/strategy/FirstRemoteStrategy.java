/*
 * Returns one result for a request, preferring the remote source and using the cache only when the
 * remote source yields nothing with data.
 */
package com.callevex.soil.http.strategy;

import java.lang.reflect.Type;

import unnamed.BaseObservable;
import unnamed.CacheResult;
import unnamed.Predicate;
import unnamed.RequestParams;
import unnamed.RxCacheStrategy;
import unnamed.ThrowingFunction;

public class FirstRemoteStrategy<T> extends RxCacheStrategy<T> {
    @Override
    public <T> BaseObservable<CacheResult<T>> loadWithStrategy(RequestParams params, String cacheKey, BaseObservable<T> remoteObservable, Type type) {
        BaseObservable cacheObservable = loadLocal(params, cacheKey, type);
        // A cache failure becomes a null result that the filter drops, so it does not surface as
        // an error.
        cacheObservable = cacheObservable.onErrorReturn(new ThrowingFunction<Throwable, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(Throwable throwable) {
                return null;
            }
        });

        BaseObservable remoteObservable1 = loadRemote(params, cacheKey, remoteObservable);

        BaseObservable concat = BaseObservable.concat(remoteObservable1, cacheObservable).filter(new Predicate<CacheResult<T>>() {
            @Override
            public boolean test(CacheResult<T> tCacheResult) {
                return tCacheResult != null && tCacheResult.getCacheData() != null;
            }
        });

        // Remote comes first in the concat, so firstElement returns the fresh result when it has
        // data and the cached one only otherwise.
        return concat.firstElement().toObservable();
    }
}
