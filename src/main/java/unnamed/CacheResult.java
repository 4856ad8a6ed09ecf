/*
 * Serializable pair of a cache flag and a payload of any type; both setters return the instance so
 * calls can be chained.
 */
package unnamed;

import java.io.Serializable;

public class CacheResult<T> implements Serializable {

    private boolean isCache;

    /**
     * Serializing this object also serializes cacheData, so a payload that is not serializable
     * makes writing fail.
     */
    private T cacheData;

    public CacheResult(boolean isCache, T cacheData) {
        this.isCache = isCache;
        this.cacheData = cacheData;
    }

    public T getCacheData() {
        return this.cacheData;
    }

    public boolean isCache() {
        return this.isCache;
    }

    public CacheResult setCache(boolean isCache) {
        this.isCache = isCache;
        return this;
    }

    public CacheResult setCacheData(T t) {
        this.cacheData = t;
        return this;
    }

    public String toString() {
        return "CacheResult{isCache=" + this.isCache + ", cacheData=" + this.cacheData + '}';
    }
}
