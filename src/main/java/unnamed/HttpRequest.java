/*
 * The fluent setters only fill the public fields and return self(), so each setter alias can be
 * chained in any order before execute or enqueue. enqueue then picks a load strategy from the
 * cache settings and may answer from the disk cache first. Otherwise, or in addition, it builds an
 * OkHttp call through buildRequest, resolveUrl, createBody and buildClient. Every outcome goes
 * through deliver or fail, which post to MAIN. The failure codes are -1 for local and network
 * errors, -2 for a body that does not parse, and otherwise the HTTP status.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to the web API, built fluently and run with execute/enqueue: the response body is
 * parsed with Gson into the callback's type argument (a String callback gets the raw body) and
 * delivered on the main thread. With a cache key and mode, bodies are kept on disk and a
 * CacheResult callback is told whether a value came from the cache. Relative URLs are resolved
 * against the request's base URL, else NetworkConfig's, else AppConfig.getBaseUrl().
 */
public class HttpRequest<R extends HttpRequest<R>> {
    /**
     * Shared by all requests, so callbacks always run on the main looper, whichever thread parsed
     * the body.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String url;
    public String method;
    public String baseUrl;
    /**
     * Insertion order is kept for both maps. Adding the same key again replaces the earlier value,
     * so each header name is sent once.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public String body;
    public Object tag;
    /**
     * These timeouts are in seconds. Zero or less keeps the shared client's own value.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public boolean cacheEnabled;
    public String cacheKey;
    /**
     * When this is null and caching is on with a key, enqueue uses FIRST_REMOTE.
     */
    public LoadStrategy cacheMode;

    public HttpRequest(String url) {
        this(url, "POST");
    }

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** A POST request to the given URL. */
    public static PostRequest create(String url) {
        return new PostRequest(url);
    }

    /**
     * This cast holds as long as each subclass passes its own type as R.
     */
    @SuppressWarnings("unchecked")
    public final R self() {
        return (R) this;
    }

    public R addHeader(String key, String value) {
        // A null key or value is skipped, and any value already stored under the key is kept.
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return self();
    }

    public R header(String key, String value) {
        return addHeader(key, value);
    }

    public R addHeaders(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                addHeader(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public R headers(Map<String, String> map) {
        return addHeaders(map);
    }

    public R setHeaders(Map<String, String> map) {
        return addHeaders(map);
    }

    public R withConfig(Map<String, String> map) {
        return addHeaders(map);
    }

    public R setToken(Map<String, String> map) {
        return addHeaders(map);
    }

    public R setAppKey(Map<String, String> map) {
        return addHeaders(map);
    }

    public R withAppInfo(Map<String, String> map) {
        return addHeaders(map);
    }

    public R addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R param(String key, String value) {
        return addParam(key, value);
    }

    public R addParam(Map<String, String> map) {
        return addParams(map);
    }

    public R addParams(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public R params(Map<String, String> map) {
        return addParams(map);
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return self();
    }

    public R setBaseUrl(String baseUrl) {
        return baseUrl(baseUrl);
    }

    public R setConnectTimeout(int seconds) {
        return connectTimeout(seconds);
    }

    public R setReadTimeout(int seconds) {
        return readTimeout(seconds);
    }

    public R setWriteTimeout(int seconds) {
        return writeTimeout(seconds);
    }

    public R connectTimeout(int seconds) {
        this.connectTimeout = seconds;
        return self();
    }

    public R readTimeout(int seconds) {
        this.readTimeout = seconds;
        return self();
    }

    public R writeTimeout(int seconds) {
        this.writeTimeout = seconds;
        return self();
    }

    public R cacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return self();
    }

    public R useCache(boolean enabled) {
        return cacheEnabled(enabled);
    }

    public R cacheKey(String key) {
        this.cacheKey = key;
        return self();
    }

    public R cacheMode(LoadStrategy mode) {
        this.cacheMode = mode;
        return self();
    }

    /** A JSON (or encrypted) request body. */
    public R setBody(String body) {
        this.body = body;
        return self();
    }

    public R body(String body) {
        return setBody(body);
    }

    public R upJson(String body) {
        return setBody(body);
    }

    public R setJsonBody(String body) {
        return setBody(body);
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R attach(Object tag) {
        return tag(tag);
    }

    public <T> void execute(ResponseCallback<T> callback) {
        enqueue(callback);
    }

    public <T> void enqueue(final ResponseCallback<T> callback) {
        Type type = getCallbackType(callback);
        Type dataType = type;
        boolean wrap = false;
        // A callback typed ResponseCallback<CacheResult<Foo>> has its body parsed as Foo and then
        // wrapped, so it also learns whether the value came from the cache.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CacheResult.class) {
            dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
            wrap = true;
        }
        final Type parseType = dataType;
        final boolean wrapResult = wrap;
        // The strategy is derived here: with caching on, key "k" and no mode, the strategy is
        // FIRST_REMOTE. With caching off or no key, it is ONLY_REMOTE, whatever cacheMode says.
        final LoadStrategy mode = cacheEnabled && cacheKey != null
                ? (cacheMode == null ? LoadStrategy.FIRST_REMOTE : cacheMode) : LoadStrategy.ONLY_REMOTE;
        final String cached = mode == LoadStrategy.ONLY_REMOTE ? null : HttpCache.read(cacheKey);
        // If a cached copy exists, ONLY_CACHE and FIRST_CACHE answer from it and stop.
        // CACHE_AND_REMOTE answers from it and still goes to the network, so onSuccess can be
        // called twice. FIRST_REMOTE only keeps it as a fallback.
        if (cached != null && (mode == LoadStrategy.ONLY_CACHE || mode == LoadStrategy.FIRST_CACHE
                || mode == LoadStrategy.CACHE_AND_REMOTE)) {
            deliver(callback, cached, parseType, wrapResult, true);
            if (mode != LoadStrategy.CACHE_AND_REMOTE) {
                return;
            }
        } else if (mode == LoadStrategy.ONLY_CACHE) {
            // ONLY_CACHE with nothing cached fails with -1 and never touches the network.
            fail(callback, -1, "no cache");
            return;
        }
        Request request;
        try {
            // buildRequest throws for a URL OkHttp cannot parse, and that is reported as -1
            // instead of escaping to the caller.
            request = buildRequest();
        } catch (Exception e) {
            fail(callback, -1, e.getMessage());
            return;
        }
        buildClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network error, FIRST_REMOTE falls back to the cached copy, which is marked
                // as coming from the cache.
                if (mode == LoadStrategy.FIRST_REMOTE && cached != null) {
                    deliver(callback, cached, parseType, wrapResult, true);
                } else {
                    fail(callback, -1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp thread and reads the whole body before the status is
                // checked, so error bodies can be passed to onFail.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    if (mode == LoadStrategy.FIRST_REMOTE && cached != null) {
                        deliver(callback, cached, parseType, wrapResult, true);
                    } else {
                        // For a non-2xx answer the message is the body text, or the HTTP status
                        // message when the body is empty.
                        fail(callback, response.code(), TextUtils.isEmpty(text) ? response.message() : text);
                    }
                    return;
                }
                // The raw text is stored before parsing and replaces any earlier file for the key,
                // in every mode but ONLY_REMOTE.
                if (mode != LoadStrategy.ONLY_REMOTE) {
                    HttpCache.write(cacheKey, text);
                }
                deliver(callback, text, parseType, wrapResult, false);
            }
        });
    }

    /**
     * Parsing happens on the calling thread, which is OkHttp's thread or the thread that called
     * enqueue for cache hits. Only the finished value is posted to the main thread. A String type
     * passes the text through unparsed.
     */
    public final <T> void deliver(final ResponseCallback<T> callback, String text, Type type, boolean wrap, boolean fromCache) {
        final Object value;
        try {
            Object data = type == String.class ? text : JsonUtils.getGson().fromJson(text, type);
            value = wrap ? new CacheResult<>(fromCache, data) : data;
        } catch (Exception e) {
            Logger.error("parse error: " + url, e);
            fail(callback, -2, e.getMessage());
            return;
        }
        MAIN.post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                callback.onSuccess((T) value);
            }
        });
    }

    /**
     * A null message reaches the callback as an empty string.
     */
    public final void fail(final ResponseCallback<?> callback, final int code, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, message == null ? "" : message);
            }
        });
    }

    /** The type argument that the callback's class gives ResponseCallback. */
    public static Type getCallbackType(ResponseCallback<?> callback) {
        // This walks up the callback's class chain. For class B extends A and A extends
        // ResponseCallback<Foo>, B's superclass A is not a parameterized ResponseCallback, so the
        // loop moves to A and returns Foo. If no such superclass is found, the raw String body is
        // delivered.
        Class<?> c = callback.getClass();
        while (c != null && c != ResponseCallback.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseCallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return String.class;
    }

    public String resolveUrl() {
        // An absolute http or https URL ignores every base URL.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        String base = baseUrl;
        if (TextUtils.isEmpty(base)) {
            base = HttpManager.getSharedSettings().getBaseUrl();
        }
        if (TextUtils.isEmpty(base)) {
            base = AppConfig.getBaseUrl();
        }
        String path = url == null ? "" : url;
        if (base.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        } else if (!base.endsWith("/") && !path.startsWith("/")) {
            path = "/" + path;
        }
        return base + path;
    }

    /** The body a POST sends: the JSON body if set, else the parameters as a form. */
    public RequestBody createBody() {
        // When a body is set, the parameters leave the body; buildRequest puts them in the query
        // instead.
        if (body != null) {
            return RequestBody.create(MediaTypes.BODY_TYPE, body.getBytes(StandardCharsets.UTF_8));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    public Request buildRequest() {
        // A GET has no body and carries its parameters in the query. A POST with a body puts its
        // parameters in the query, and a POST without one sends them as a form.
        boolean get = "GET".equals(method);
        RequestBody requestBody = get ? null : createBody();
        HttpUrl httpUrl = HttpUrl.parse(resolveUrl());
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + resolveUrl());
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Parameters go in the query unless the body is built from them.
        if (get || body != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // The body is passed as null for GET, as OkHttp expects for that method.
        builder.method(method, requestBody);
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    public OkHttpClient buildClient() {
        OkHttpClient client = HttpManager.getClient().getOkHttpClient();
        // A derived client is built only when some timeout is set. OkHttp's newBuilder keeps the
        // shared client's connection pool and dispatcher.
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            client = builder.build();
        }
        return client;
    }

    /** Response bodies kept by cache key, as files in the app's cache folder. */
    public static final class HttpCache {
        static File file(String key) {
            Context context = HttpManager.getContext();
            File dir = new File(context.getCacheDir(), "http-cache");
            dir.mkdirs();
            // The file name is the key's hash in hex and its length. The key "k" has hash 107, so
            // it is stored as "6b_1".
            return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
        }

        /**
         * Reads and writes are synchronized on the class, so they never overlap across requests.
         * Any read error is logged and treated as no cache.
         */
        public static synchronized String read(String key) {
            if (key == null) {
                return null;
            }
            try {
                File f = file(key);
                if (!f.exists()) {
                    return null;
                }
                okio.BufferedSource source = okio.Okio.buffer(okio.Okio.source(f));
                try {
                    return source.readUtf8();
                } finally {
                    source.close();
                }
            } catch (Exception e) {
                Logger.error(e);
                return null;
            }
        }

        public static synchronized void write(String key, String text) {
            // A null key or text writes nothing. Otherwise the whole file is replaced with the new
            // text.
            if (key == null || text == null) {
                return;
            }
            try {
                okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file(key)));
                try {
                    sink.writeUtf8(text);
                } finally {
                    sink.close();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }
}
