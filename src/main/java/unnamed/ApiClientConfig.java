/*
 * Configures the shared HTTP client. setup initializes HttpManager, then fills its shared settings
 * with the base URL, a certificate pinner built from remote feature config, a hostname allow-list
 * verifier, timeouts and four interceptors. The public static fields are read at that moment, so
 * changing them only matters before setup. updateCertificatePinner rebuilds the pinner later from
 * the current config.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.firebase.db.pojo.PinCertListConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CertificatePinner;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClientConfig {

    /**
     * Timeouts in seconds, passed to the shared settings in setup.
     */
    public static int connectTimeoutSec = 30;

    public static int readTimeoutSec = 30;

    public static int writeTimeoutSec = 30;

    public static int retryCount = 0;

    public static int maxBodyBytes = 1000;

    public static boolean enableRetry = false;

    public static boolean enableLogging = false;

    public static void setup(@NonNull Context context) {
        HttpManager.init(context);
        // The chain runs left to right, so the header interceptor's argument is evaluated after
        // setHeaders has run and receives the headers as set in this chain. Interceptors are
        // registered in the order header, signature, cryptography, logging.
        HttpManager.getSharedSettings()
                .setBaseUrl(AppConfig.getBaseUrl())
                .setCertificatePinner(createCertificatePinner())
                .setHostnameVerifier(createHostnameVerifier())
                .setHeaders(new HashMap<>())
                .setConnectTimeout(connectTimeoutSec)
                .setReadTimeout(readTimeoutSec)
                .setWriteTimeout(writeTimeoutSec)
                .setRetryCount(retryCount)
                .setMaxRequests(maxBodyBytes)
                .setRetryOnConnectionFailure(enableRetry)
                .setFollowRedirects(enableRetry)
                .addInterceptor(new HeaderInterceptor(HttpManager.getSharedSettings().getHeaders()))
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(new CryptographyInterceptor())
                .addInterceptor(createLoggingInterceptor());
    }

    /**
     * Adds pins only for items flagged as supported, one host with all its hashes per entry.
     * Returns null when the feature config has no pin list or anything in the loop throws, so the
     * caller gets no pinner in those cases.
     */
    public static CertificatePinner createCertificatePinner() {
        Logger.debug("setup certificate pinner");
        try {
            PinCertListConfig pinCertListConfig = FeatureConfig.getInstance().getPinCertListConfig();
            if (pinCertListConfig != null) {
                CertificatePinner.Builder builder = new CertificatePinner.Builder();
                for (PinCertListConfig.PinCertListItem item : pinCertListConfig.items) {
                    if (item.support) {
                        ArrayList<String> hashes = new ArrayList<>(item.hashes);
                        String[] array = hashes.toArray(new String[0]);
                        Logger.debug("add pin host: " + item.host + ", hashes: " + Arrays.toString(array));
                        builder.add(item.host, array);
                    }
                }
                return builder.build();
            }
        } catch (Exception e) {
            Logger.error("getCertificatePinner Error: ", e);
        }
        return null;
    }

    /**
     * The host list is built once per verifier and captured by the returned lambda, which checks
     * each handshake through verifyHost.
     */
    public static HostnameVerifier createHostnameVerifier() {
        List<String> hosts = Arrays.asList(
                "10.251.66.109",
                "help.support-portal.example",
                "help-uat.support-portal.example",
                "helpback.support-portal.example",
                "supportapi.support-portal.example",
                "support.support-portal.example",
                "assistant.dev.cloud.support-portal.example",
                "eservice-chronos-http-uat.f5.perf-cluster-1.support-portal.example"
        );
        return (host, session) -> verifyHost(hosts, host, session);
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor(new HttpLogger())
                .setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    // Only hosts from the allow list pass verification.
    public static boolean verifyHost(List<String> hosts, String hostname, SSLSession session) {
        // The default platform verifier runs only for listed hosts, since && stops at the first
        // false; a listed host still fails when the session does not match it.
        return hosts.contains(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Re-reads the current feature config; a null result from createCertificatePinner is passed to
     * HttpManager as is.
     */
    public static void updateCertificatePinner() {
        HttpManager.setCertificatePinner(createCertificatePinner());
    }
}
