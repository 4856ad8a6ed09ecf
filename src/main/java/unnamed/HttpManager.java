/*
 * Static entry point for the HTTP layer. It stores the application context, OkHttp and Retrofit
 * builders and a SoilClient factory, and it creates request builder objects for each request
 * style. init must run first with a non-null context. Until then, getClientFactory, getContext,
 * getOkHttpBuilder and getRetrofitBuilder throw IllegalStateException, and getClient and
 * getOkHttpClient fail through them. The OkHttpClient and SoilClient are built lazily on first
 * access and then cached in static fields that all callers share.
 */
package unnamed;

import android.content.Context;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HttpManager {

    /**
     * NetworkConfig instance taken once when the class loads; getSharedSettings returns it.
     */
    public static final NetworkConfig sharedSettings = NetworkConfig.getInstance();

    public static SoilClient.Factory clientFactory;

    public static Context context;

    public static OkHttpClient okHttpClient;

    public static SoilClient soilClient;

    public static OkHttpClient.Builder okHttpBuilder;

    public static Retrofit.Builder retrofitBuilder;

    /**
     * Initialize Soil HTTP SDK
     *
     * @param context Application context
     */
    public static void init(Context context) {
        // Only the first call with a non-null context takes effect and later calls are ignored. A
        // null context leaves everything unset, so a later call can still initialize.
        if (HttpManager.context == null) {
            if (context != null) {
                // Keeping the application context rather than the given one keeps a short-lived
                // Activity from being held by a static field.
                HttpManager.context = context.getApplicationContext();
                okHttpBuilder = new OkHttpClient.Builder();
                retrofitBuilder = new Retrofit.Builder();
                clientFactory = new SoilClient.Factory(HttpManager.context);
            }
        }
    }


    /**
     * Get shared settings
     *
     * @return An instance of shared settings {@link NetworkConfig}
     */
    public static NetworkConfig getSharedSettings() {
        return sharedSettings;
    }

    /**
     * Create an instance of {@link RequestCall}
     *
     * @param url URL
     * @return An instance of {@link RequestCall}
     */
    public static RequestCall createRequest(String url) {
        // createRequest and request both return a new RequestCall for the URL.
        return new RequestCall(url);
    }


    /**
     * Create an instance of {@link MultipartRequestBuilder}
     *
     * @param url URL
     * @return An instance of {@link MultipartRequestBuilder}
     */
    public static MultipartRequestBuilder createPostRequest(String url) {
        return new MultipartRequestBuilder(url);
    }

    public static JsonRequestBuilder createGetRequest(String url) {
        return new JsonRequestBuilder(url);
    }


    public static HttpRequest createDownloadRequest(String url) {
        // Download requests are built as PostRequest instances.
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static RequestCall request(String url) {
        return new RequestCall(url);
    }

    public static SoilClient getClient() {

        // A new SoilClient is built from the factory on first use, or whenever the cached client
        // reports needsRefresh. Otherwise the cached client is returned.
        if (soilClient == null || soilClient.needsRefresh()) {
            soilClient = getClientFactory().build();
        }

        return soilClient;
    }

    public static SoilClient.Factory getClientFactory() {
        if (clientFactory == null) {
            throw new IllegalStateException("Please call SoilHttp.init(this) in Application to initialize!");
        }
        return clientFactory;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Please call SoilHttp.init(this) in Application to initialize!");
        }
        return context;
    }

    public static OkHttpClient.Builder getOkHttpBuilder() {
        if (okHttpBuilder == null) {
            throw new IllegalStateException("Please call SoilHttp.init(this) in Application to initialize!");
        }
        return okHttpBuilder;
    }

    /**
     * Get an instance of OkHttpClient
     *
     * @return An instance of OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // The client is built once from the shared builder. Builder changes made after this
            // first call do not reach the cached client.
            okHttpClient = getOkHttpBuilder().build();
        }
        return okHttpClient;
    }

    public static Retrofit.Builder getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            throw new IllegalStateException("Please call SoilHttp.init(this) in Application to initialize!");
        }
        return retrofitBuilder;
    }

    public static void setCertificatePinner(CertificatePinner pinner) {
        // Does nothing unless a client already exists and the pinner is non-null, so calling it
        // before getOkHttpClient has no effect.
        if (okHttpClient != null && pinner != null) {
            // The pinner is compared by reference. A different pinner rebuilds the client from its
            // own configuration and replaces the cached instance.
            if (okHttpClient.certificatePinner() != pinner) {
                okHttpClient = okHttpClient.newBuilder().certificatePinner(pinner).build();
            }
        }
    }
}
