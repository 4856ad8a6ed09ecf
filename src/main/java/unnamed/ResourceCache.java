/*
 * Cache contract that maps URL strings to CacheEntry objects and can be released.
 */
package unnamed;

public interface ResourceCache {
    CacheEntry get(String url);

    void put(String url, CacheEntry entry);

    void release();
}
