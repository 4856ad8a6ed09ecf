/*
 * OkHttp interceptor that checks connectivity once per call. When offline it sends the request
 * cache-only, and it rewrites the caching headers of every response it returns.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uses the HTTP cache when the device is offline, and lets responses be cached for a minute
 * when online.
 */
public class CacheControlInterceptor implements Interceptor {
    public final Context context;

    public CacheControlInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once, so the request and response branches agree even if connectivity changes
        // during the call.
        boolean online = NetworkUtils.isConnected(context);
        if (!online) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (online) {
            return response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=60").build();
        }
        // 604800 seconds is seven days of allowed staleness for the offline copy.
        return response.newBuilder().removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=604800").build();
    }
}
