/*
 * Enumerates data loading strategies, each paired with a fixed class name string that getClassName
 * returns, e.g. FIRST_CACHE gives "FirstCacheStrategy".
 */
package unnamed;

public enum LoadStrategy {

    FIRST_REMOTE("FirstRemoteStrategy"), FIRST_CACHE("FirstCacheStrategy"), ONLY_REMOTE("OnlyRemoteStrategy"), ONLY_CACHE("OnlyCacheStrategy"), CACHE_AND_REMOTE("CacheAndRemoteStrategy");

    private final String className;

    LoadStrategy(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

}
