package unnamed;

/**
 * Holds either a result with its cache entry or an error, never both.
 */
public class Response2<T> {

    public interface Listener<T> {
        public void onResponse(T response);
    }

    public interface ErrorListener {
        public void onErrorResponse(NetworkException error);
    }

    public final T result;

    public final Cache.CacheEntry cacheEntry;

    public final NetworkException error;

    public boolean delivered = false;

    public static <T> Response2<T> success(T result, Cache.CacheEntry cacheEntry) {
        return new Response2<>(result, cacheEntry);
    }

    public static <T> Response2<T> error(NetworkException error) {
        return new Response2<>(error);
    }

    public Response2(T result, Cache.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public Response2(NetworkException error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * Success depends only on error being null, so a success with a null result still counts.
     */
    public boolean isSuccess() {
        return error == null;
    }

}
