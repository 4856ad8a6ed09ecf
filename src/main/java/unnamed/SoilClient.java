/*
 * Builds an OkHttp client from HttpManager's shared builder overlaid with the shared
 * NetworkConfig, and keeps a hash of that config so callers can tell when the settings moved on.
 * Factory.build reads the settings and assembles the client. SoilClient stores the client, the
 * config object and its hash. needsRefresh re-hashes that same config object and compares.
 * clearCache empties OkHttp's cache and the http-cache folder under the app cache directory.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client that requests run on, built from HttpManager's shared builder and the
 * settings in NetworkConfig (timeouts, interceptors, pins, host check, cookies, cache).
 */
public class SoilClient {
    public final OkHttpClient okHttpClient;
    public final NetworkConfig config;
    /**
     * Hash of the config taken at construction, the baseline needsRefresh compares against.
     */
    public final int settingsHash;

    public SoilClient(OkHttpClient okHttpClient, NetworkConfig config) {
        this.okHttpClient = okHttpClient;
        this.config = config;
        this.settingsHash = hashOf(config);
    }

    /**
     * Only the interceptor count enters the hash, not the interceptors themselves, so replacing
     * one interceptor with another leaves the hash unchanged; the other values go in by their own
     * hashCode.
     */
    static int hashOf(NetworkConfig config) {
        return java.util.Arrays.hashCode(new Object[]{config.getInterceptors().size(), config.getCertificatePinner(),
                config.getHostnameVerifier(), config.getCookieJar(), config.getCache(), config.connectTimeout,
                config.getReadTimeout(), config.getWriteTimeout(), config.isRetryOnConnectionFailure(),
                config.isFollowRedirects(), config.getCallTimeout(), config.getConnectionPool()});
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** True once the shared settings changed after this client was built. */
    public boolean needsRefresh() {
        // Re-hashes the config object held since construction, so it only notices changes made to
        // that object.
        return settingsHash != hashOf(config);
    }

    /** Drops cached responses: OkHttp's cache and the response files kept by cache key. */
    public void clearCache() {
        // evictAll can throw IOException; it is logged so the file deletion below still runs.
        try {
            if (okHttpClient.cache() != null) {
                okHttpClient.cache().evictAll();
            }
        } catch (java.io.IOException e) {
            Logger.error(e);
        }
        // listFiles gives null when the folder is missing or unreadable, hence the check before
        // looping.
        java.io.File[] files = new java.io.File(HttpManager.getContext().getCacheDir(), "http-cache").listFiles();
        if (files != null) {
            for (java.io.File f : files) {
                f.delete();
            }
        }
    }

    public static class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        public SoilClient build() {
            NetworkConfig config = HttpManager.getSharedSettings();
            // Building the shared builder and calling newBuilder gives a copy, so the per-client
            // settings below leave the shared builder as it was.
            OkHttpClient.Builder builder = HttpManager.getOkHttpBuilder().build().newBuilder();
            // A timeout of zero or less keeps the base builder's value rather than setting it; for
            // example, connectTimeout 0 leaves whatever the shared builder had.
            if (config.connectTimeout > 0) builder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
            if (config.getReadTimeout() > 0) builder.readTimeout(config.getReadTimeout(), TimeUnit.SECONDS);
            if (config.getWriteTimeout() > 0) builder.writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS);
            if (config.getCallTimeout() > 0) builder.callTimeout(config.getCallTimeout(), TimeUnit.SECONDS);
            // Unlike the timeouts, retry and redirects are always overwritten by the config.
            builder.retryOnConnectionFailure(config.isRetryOnConnectionFailure());
            builder.followRedirects(config.isFollowRedirects());
            // Added after any interceptors already on the shared builder, in the config's list
            // order.
            for (okhttp3.Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            // A null pinner, verifier, cookie jar, cache or pool keeps the base builder's value.
            if (config.getCertificatePinner() != null) builder.certificatePinner(config.getCertificatePinner());
            if (config.getHostnameVerifier() != null) builder.hostnameVerifier(config.getHostnameVerifier());
            if (config.getCookieJar() != null) builder.cookieJar(config.getCookieJar());
            if (config.getCache() != null) builder.cache(config.getCache());
            if (config.getConnectionPool() != null) builder.connectionPool(config.getConnectionPool());
            return new SoilClient(builder.build(), config);
        }
    }
}
