/*
 * Builds the shared HTTP client settings at app startup through androidx.startup. create first
 * initializes HttpManager with the context, then fills its shared settings with the base URL,
 * certificate pins, a host allow-list verifier, an empty header map, timeouts, retry and redirect
 * flags and two interceptors. The public static fields are read only when create runs, so changes
 * must happen before startup initialization to take effect. dependencies makes ViseLogInitializer
 * run first.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CertificatePinner;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.AppConfig;
import unnamed.CryptographyInterceptor;
import unnamed.HttpLogger;
import unnamed.HttpManager;
import unnamed.NetworkConfig;

public class NetworkInitializer implements Initializer<NetworkConfig> {

    /**
     * These static values are mutable and shared; create passes their current values as
     * primitives, so later changes do not alter settings already built.
     */
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
    public static int writeTimeout = 30;
    public static int retryCount = 0;
    public static int maxRequests = 1000;
    public static boolean followRedirects = false;
    public static boolean retryOnFailure = false;

    /**
     * Level NONE logs nothing, whatever the HttpLogger sink would do.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor(new HttpLogger())
                .setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    public static boolean isTrustedHost(List<String> trustedHosts, String hostname, SSLSession session) {
        // Both checks must pass. List.contains uses exact, case-sensitive equality, so a hostname
        // differing only in case, or a null hostname with the list built below, is rejected before
        // the platform's default verifier is consulted.
        return trustedHosts.contains(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    @NonNull
    @Override
    public NetworkConfig create(@NonNull Context context) {
        HttpManager.init(context);
        return HttpManager.getSharedSettings()
                .setBaseUrl(AppConfig.getBaseUrl())
                .setCertificatePinner(createCertificatePinner())
                .setHostnameVerifier(createHostnameVerifier())
                .setHeaders(new HashMap<>())
                .setConnectTimeout(connectTimeout).setReadTimeout(readTimeout).setWriteTimeout(writeTimeout)
                .setRetryCount(retryCount).setMaxRequests(maxRequests)
                .setRetryOnConnectionFailure(retryOnFailure).setFollowRedirects(followRedirects)
                .addInterceptor(new CryptographyInterceptor())
                .addInterceptor(createLoggingInterceptor());
    }

    public final CertificatePinner createCertificatePinner() {
        // When a host has several pins, OkHttp accepts the connection if any certificate in the
        // chain matches one of them; hosts not added here are not pinned.
        return new CertificatePinner.Builder()
                .add("203.0.113.10", "sha256/xW+l7DsoD9q60AHTq5xu7Y5upx4Zmx0bsf9JDVHJkm8=")
                .add("backend.vendor.example", "sha256/0u6o6TZQrx2p48+yZes7j60TbFQWg2LtgNVxzX7Q/UA=")
                .add("portal.vendor.example",
                        "sha256/5ZlGW03sxZvag1+GPyLs8gF1rQ+Vs19Iz7JJ1pc1KsQ=",
                        "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=",
                        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .build();
    }

    // Accepts only hosts from the allow list.
    public final HostnameVerifier createHostnameVerifier() {
        final List<String> trustedHosts = Arrays.asList(
                "203.0.113.10",
                "portal.vendor.example",
                "staging.vendor.example",
                "backend.vendor.example",
                "api.vendor.example",
                "site.vendor.example",
                "dev.vendor.example"
        );
        // Each call builds a new list that the returned lambda captures.
        return (hostname, session) -> isTrustedHost(trustedHosts, hostname, session);
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // androidx.startup runs this initializer before create.
        return Arrays.asList(ViseLogInitializer.class);
    }
}
