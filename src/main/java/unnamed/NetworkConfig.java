/*
 * Holds HTTP client settings in one lazily created shared instance. Fluent setters return this so
 * calls chain, and getters hand values to the code that builds the client. Timeouts set through
 * the TimeUnit overloads are stored as whole seconds, and getMaxRequests and getConnectTimeout
 * replace values of zero or less when read. addInterceptor collects interceptors in a list here.
 * addNetworkInterceptor2 and the cache setters register theirs directly on HttpManager's OkHttp
 * builder at call time. Maps and lists are returned as the live objects.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class NetworkConfig {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile NetworkConfig instance;
    public String baseUrl;
    public Call.Factory callFactory;
    public CallAdapter.Factory callAdapterFactory;
    public Converter.Factory converterFactory;

    /**
     * Seconds when set through the TimeUnit overloads; setConnectTimeout stores its int without
     * conversion.
     */
    public int connectTimeout, writeTimeout, readTimeout;
    /**
     * LinkedHashMap keeps headers and query parameters in insertion order.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public Map<String, String> queryParams = new LinkedHashMap<>();
    public SSLSocketFactory sslSocketFactory;
    public List<Interceptor> interceptors = new ArrayList<>();
    public HostnameVerifier hostnameVerifier;

    public Cache cache;
    public File cacheDir;
    public ConnectionPool connectionPool;

    public boolean retryOnConnectionFailure;
    public boolean followRedirects;
    public PersistentCookieJar cookieJar;
    public CertificatePinner certificatePinner;

    public int maxRequests;
    public int callTimeout;
    public int retryCount;

    /**
     * The first check skips the lock once the instance exists. The second, inside the lock, stops
     * two racing threads from each creating one.
     */
    public static NetworkConfig getInstance() {
        if (instance == null) {
            synchronized (NetworkConfig.class) {
                if (instance == null) {
                    instance = new NetworkConfig();
                }
            }
        }
        return instance;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public NetworkConfig setCookieJar(PersistentCookieJar cookieJar) {
        this.cookieJar = requireNonNull(cookieJar, "cookieManager == null");
        return this;
    }

    public NetworkConfig setBaseUrl(String baseUrl) {
        this.baseUrl = requireNonNull(baseUrl, "baseUrl == null");
        // The field is assigned before validation, so if validate throws, the rejected URL remains
        // stored.
        UrlValidator.validate(baseUrl);
        return this;
    }

    /**
     * Registers one CacheControlInterceptor as a network interceptor on HttpManager's builder and
     * another in this object's application list. Each call adds another pair.
     */
    public NetworkConfig useNetworkCache(Cache cache){
        addNetworkInterceptor2(new CacheControlInterceptor(HttpManager.getContext()));
        addInterceptor(new CacheControlInterceptor(HttpManager.getContext()));
        this.cache = cache;
        return this;
    }

    public NetworkConfig setCacheWithoutNetwork(Cache cache){
        // Combined with useNetworkCache, both kinds of network interceptor end up registered, and
        // the later call's cache wins.
        addNetworkInterceptor2(new OfflineCacheInterceptor());
        this.cache = cache;
        return this;
    }

    public NetworkConfig setCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory;
        return this;
    }

    public NetworkConfig setCertificatePinner(CertificatePinner certificatePinner) {
        // null is ignored, so an earlier pinner is kept.
        if (certificatePinner != null) {
            this.certificatePinner = certificatePinner;
        }
        return this;
    }

    /**
     * Returns its argument so that setters can check and assign in one expression.
     */
    public final <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }


    public NetworkConfig setCallTimeout(int callTimeout) {
        return setCallTimeout(callTimeout, TimeUnit.SECONDS);
    }

    public NetworkConfig setCallTimeout(int callTimeout, TimeUnit unit) {
        // toSeconds truncates: 1500 ms gives 1 and 999 ms gives 0. The long result is then cast to
        // int.
        this.callTimeout = (int) unit.toSeconds(callTimeout);
        return this;
    }

    public NetworkConfig setConnectionPool(ConnectionPool connectionPool) {
        this.connectionPool = requireNonNull(connectionPool, "connectionPool == null");
        return this;
    }

    public NetworkConfig setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    public PersistentCookieJar getCookieJar() {
        return cookieJar;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public CallAdapter.Factory getCallAdapterFactory() {
        return callAdapterFactory;
    }

    public Call.Factory getCallFactory() {
        return callFactory;
    }

    public CertificatePinner getCertificatePinner() {
        return certificatePinner;
    }

    public int getCallTimeout() {
        return callTimeout;
    }

    public ConnectionPool getConnectionPool() {
        return connectionPool;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public NetworkConfig setHeaders(Map<String, String> headers) {
        // Keeps the caller's map itself rather than a copy. null keeps the current map.
        if (headers != null) {
            this.headers = headers;
        }
        return this;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }


    public NetworkConfig setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public Cache getCache() {
        return cache;
    }

    public NetworkConfig setCache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public NetworkConfig addInterceptor(Interceptor interceptor) {
        interceptors.add(requireNonNull(interceptor, "interceptor == null"));
        return this;
    }

    public NetworkConfig addNetworkInterceptor2(Interceptor interceptor) {
        // Stores nothing here, so getInterceptors never lists interceptors added this way.
        HttpManager.getOkHttpBuilder().addNetworkInterceptor(requireNonNull(interceptor, "interceptor == null"));
        return this;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public NetworkConfig setReadTimeout(int readTimeout) {
        return setReadTimeout(readTimeout, TimeUnit.SECONDS);
    }

    public NetworkConfig setReadTimeout(int readTimeout, TimeUnit unit) {
        this.readTimeout = (int) unit.toSeconds(readTimeout);
        return this;
    }

    public NetworkConfig setWriteTimeout(int writeTimeout) {
        return setWriteTimeout(writeTimeout, TimeUnit.SECONDS);
    }

    public NetworkConfig setWriteTimeout(int writeTimeout, TimeUnit unit) {
        this.writeTimeout = (int) unit.toSeconds(writeTimeout);
        return this;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public int getMaxRequests() {
        // Zero or negative becomes 1, and that value is written back into the field.
        if (maxRequests <= 0) {
            maxRequests = 1;
        }
        return maxRequests;
    }

    public NetworkConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public NetworkConfig setMaxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
        return this;
    }

    public int getConnectTimeout() {
        // Zero or negative becomes 1000 and is written back; no unit conversion applies here.
        if (connectTimeout <= 0) {
            connectTimeout = 1000;
        }
        return connectTimeout;
    }

    public NetworkConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public NetworkConfig setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        return this;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public NetworkConfig setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public NetworkConfig setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

}
