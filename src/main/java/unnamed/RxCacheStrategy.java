/*
 * Builds reactive streams of CacheResult from a key-value cache store and a network source.
 * loadLocal reads the JSON stored under a key, drops a null entry, parses the rest with Gson into
 * the requested type and wraps it with true. loadRemote passes each network value through wrapped
 * with false, and saves it under the same key on the io scheduler without holding up the stream.
 * Both methods log what they produce.
 */
package unnamed;

import com.callevex.soil.http.strategy.ICacheStrategy;

import java.lang.reflect.Type;

public abstract class RxCacheStrategy<T> implements ICacheStrategy<T> {

    public <T> BaseObservable<CacheResult<T>> loadLocal(final RequestParams cache, final String key,
                                                        final Type type) {
        return cache.load(key)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String json) {
                        return json != null;
                    }
                })
                .map(new ThrowingFunction<String, CacheResult<T>>() {
                    @Override
                    public CacheResult<T> apply(String json) {
                        // A Type rather than a Class lets Gson keep generic element types, such as
                        // a list's items.
                        T result = JsonUtils.getGson().fromJson(json, type);
                        Logger.e("Cache-->local result=" + result);
                        return new CacheResult<>(true, result);
                    }
                });

    }

    public <T> BaseObservable<CacheResult<T>> loadRemote(final RequestParams cache,
                                                         final String key,
                                                         final BaseObservable<T> source) {
        return source.map(new ThrowingFunction<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(T result) {
                Logger.e("Cache-->remote result=" + result);
                // The save has its own subscription on the io scheduler and only logs its status,
                // so the remote value is returned without waiting for the write.
                cache.save(key, result)
                        .subscribeOn(SchedulerFactory.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean status) {
                                Logger.e("Cache-->save status => " + status);
                            }
                        });
                return new CacheResult<>(false, result);
            }
        });
    }

}
