/*
 * Serves a request from the remote source alone by returning the base class's loadRemote result,
 * without reading the cache first.
 */
package com.callevex.soil.http.strategy;

import java.lang.reflect.Type;

import unnamed.BaseObservable;
import unnamed.CacheResult;
import unnamed.RequestParams;
import unnamed.RxCacheStrategy;

public class OnlyRemoteStrategy<T> extends RxCacheStrategy<T> {
    @Override
    public <T> BaseObservable<CacheResult<T>> loadWithStrategy(RequestParams params, String cacheKey, BaseObservable<T> remoteObservable, Type type) {
        return loadRemote(params, cacheKey, remoteObservable);
    }
}
