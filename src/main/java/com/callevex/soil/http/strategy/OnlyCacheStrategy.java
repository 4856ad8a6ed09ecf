/*
 * Serves a request from the cache alone: the remote observable is ignored and loadLocal's result
 * is returned unchanged.
 */
package com.callevex.soil.http.strategy;

import java.lang.reflect.Type;

import unnamed.BaseObservable;
import unnamed.CacheResult;
import unnamed.RequestParams;
import unnamed.RxCacheStrategy;

public class OnlyCacheStrategy<T> extends RxCacheStrategy<T> {
    @Override
    public <T> BaseObservable<CacheResult<T>> loadWithStrategy(RequestParams params, String cacheKey, BaseObservable<T> remoteObservable, Type type) {
        return loadLocal(params, cacheKey, type);
    }
}
