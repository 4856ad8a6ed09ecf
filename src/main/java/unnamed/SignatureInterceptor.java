/*
 * Adds a signature header to outgoing OkHttp requests that lack one, and passes requests that
 * already carry it through unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives a request that carries no "sign" header one made from its query parameters.
 */
public class SignatureInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An existing sign header is kept as it is, so a caller can sign a request itself.
        if (request.header("sign") != null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        Map<String, String> params = new LinkedHashMap<>();
        // A repeated parameter contributes only its first value, because queryParameter returns
        // the first. The LinkedHashMap keeps names in the order they are read.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        return chain.proceed(request.newBuilder().header("sign", CryptoUtils.sign(params)).build());
    }
}
