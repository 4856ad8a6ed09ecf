package unnamed;

/**
 * The response cache of Response: Volley's cache entries.
 */
public interface Cache {

    class CacheEntry extends com.android.volley.Cache.Entry {
    }
}
