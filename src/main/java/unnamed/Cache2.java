package unnamed;

/**
 * The response cache of Response: Volley's cache entries.
 */
public interface Cache2 {

    class CacheEntry extends com.android.volley.Cache.Entry {
    }
}
