/*
 * A no-op cache: put and release discard everything, and get always returns null.
 */
package unnamed;

/**
 * 空缓存实现类
 */
public class EmptyCache implements ResourceCache {
    @Override
    public void put(String key, CachedResource value) {

    }

    @Override
    public CachedResource get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
