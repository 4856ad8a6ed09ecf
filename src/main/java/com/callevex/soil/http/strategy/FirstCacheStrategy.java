/*
 * Returns one result for a request, taken from the cache when it has data and otherwise from the
 * remote source.
 */
package com.callevex.soil.http.strategy;

import java.lang.reflect.Type;

import unnamed.BaseObservable;
import unnamed.CacheResult;
import unnamed.Predicate;
import unnamed.RequestParams;
import unnamed.RxCacheStrategy;
import unnamed.ThrowingFunction;

public class FirstCacheStrategy<T> extends RxCacheStrategy<T> {
    @Override
    public <T> BaseObservable<CacheResult<T>> loadWithStrategy(RequestParams params, String cacheKey, BaseObservable<T> remoteObservable, Type type) {
        BaseObservable cacheObservable = loadLocal(params, cacheKey, type);

        // A cache failure becomes a null result, which the filter below drops, so a broken cache
        // falls through to the remote source.
        cacheObservable = cacheObservable.onErrorReturn(new ThrowingFunction<Throwable, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(Throwable throwable) {
                return null;
            }
        });

        BaseObservable remoteObservable1 = loadRemote(params, cacheKey, remoteObservable);

        BaseObservable concat = BaseObservable.concat(cacheObservable, remoteObservable1).filter(new Predicate<CacheResult<T>>() {
            @Override
            public boolean test(CacheResult<T> tCacheResult) {
                return tCacheResult != null && tCacheResult.getCacheData() != null;
            }
        });

        // firstElement keeps only the first result that passed the filter, so when the cache has
        // data the remote result is not emitted.
        BaseObservable<CacheResult<T>> result = concat.firstElement().toObservable();

        return result;
    }
}
