/*
 * Contract for combining cached and remote results for one request into a stream of CacheResult
 * values.
 */
package com.callevex.soil.http.strategy;

import java.lang.reflect.Type;

import unnamed.BaseObservable;
import unnamed.CacheResult;
import unnamed.RequestParams;

public interface ICacheStrategy<T> {
    <T> BaseObservable<CacheResult<T>> loadWithStrategy(RequestParams params, String cacheKey, BaseObservable<T> remoteObservable, Type type);
}
