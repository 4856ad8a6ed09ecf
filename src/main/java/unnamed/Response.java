/*
 * Carries the outcome of one network request: either a result together with its cache entry, or a
 * NetworkException. isSuccess tells the two apart only by whether error is null.
 */
package unnamed;

public class Response<T> {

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

    public static <T> Response<T> success(T result, Cache.CacheEntry cacheEntry) {
        return new Response<>(result, cacheEntry);
    }

    public static <T> Response<T> error(NetworkException error) {
        return new Response<>(error);
    }

    /**
     * A null result still counts as a success here, because isSuccess checks error alone.
     */
    public Response(T result, Cache.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * The error form always leaves result and cacheEntry null.
     */
    public Response(NetworkException error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

}
