/*
 * OkHttp interceptor that adds every entry of a header map to each outgoing request before passing
 * it down the chain.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*拦截器*/
public class HeaderInterceptor implements Interceptor {
    public Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // A null or empty map forwards the request unchanged; addHeader appends, so a header
        // already on the request keeps its value alongside the new one.
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                requestBuilder.addHeader(headerKey, headers.get(headerKey)).build();
            }
        }

        return chain.proceed(requestBuilder.build());
    }
}
