package unnamed;

/**
 * The response cache of Response2: Volley's cache entries.
 */
public interface Cache2 {

    class CacheEntry extends com.android.volley.Cache.Entry {
    }
}
