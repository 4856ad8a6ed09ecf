/*
 * Background service that hosts an off-screen WebView, runs a page in it with a JavaScript bridge,
 * and reports the outcome through broadcasts to CYFWebViewBroadCastReceiver. onCreate posts
 * initWebView, which creates the WebView and the JsBridge. Each onStartCommand stores the server
 * URL, report id and optional start time, then loads the page if the WebView exists. When the page
 * finishes, injectReport builds a URL from the server URL and device values read from the bridge
 * and passes it to the page as JavaScript. The bridge's onFinished callback and the load-error
 * callbacks tear the WebView down and stop the service. WebView work is posted to mainHandler, and
 * onCreate's runnable is queued before any onStartCommand runnable, so the WebView normally exists
 * when the start intent is handled.
 */
package com.lormeto.cyfsecurity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ErrorReporter;
import unnamed.JsBridge;
import unnamed.SdkLog;
import unnamed.StringDecoder;

/**
 * WebView service - sets up WebView and destroys it. Also sends status as
 * broadcasts
 *
 */
public class CYFWebViewService extends Service {

    /**
     * Source query parameter
     */
    public static String sourceKey;
    /**
     * Value that injectReport appends under sourceKey as a fixed query parameter.
     */
    public static String sourceValue;

    /**
     * start time query parameter
     */
    public static String startTimeKey;

    /**
     * key used for the stop broadcast
     */
    public static String stopExtraKey;

    /**
     * paths appended to the server url
     */
    public static String basePath;
    public static String pagePath;

    /**
     * log tag
     */
    public static String logTag;

    /**
     * error messages
     */
    public static String destroyErrorPrefix;
    public static String stopErrorPrefix;
    public static String createErrorPrefix;
    public static String broadcastErrorPrefix;
    public static String jsInjectErrorPrefix;
    public static String webViewDestroyErrorPrefix;

    public static String loadErrorPrefix;

    public static String initErrorPrefix;

    public static String modelKey;
    public static String systemVersionKey;
    public static String hardwareKey;

    public static String errorFlagKey;

    /**
     * JavaScript and its prefix & postfix
     */
    public static String jsPrefix;

    public static String jsSuffix;



    public static String bridgeName;

    /**
     * Boolean variable key if tracking is enabled
     */
    public static String trackingEnabledKey;

    /**
     * app identifier key & android id key
     */
    public static String appIdKey;
    public static String androidIdKey;

    /**
     * sessionId & pageUrl
     */
    public static String sessionIdKey;
    public static String pageUrl;

    /**
     * key for SDK version & SDK list
     */
    public static String sdkVersionKey;
    public static String sdkListKey;

    /**
     * query parameter key for the report id
     */
    public static String reportKey;

    static {
        initStrings(false);
    }

    /**
     * Fills every static string of the service, including broadcastAction, which is declared
     * further down. With flag true it runs once with false and then assigns again.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        destroyErrorPrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        stopErrorPrefix = StringDecoder.decode("");
        stopExtraKey = StringDecoder.decode("");
        sourceKey = StringDecoder.decode("");
        createErrorPrefix = StringDecoder.decode("");
        sourceValue = StringDecoder.decode("");
        pagePath = StringDecoder.decode("");
        webViewDestroyErrorPrefix = StringDecoder.decode("");
        initErrorPrefix = StringDecoder.decode("");
        basePath = StringDecoder.decode("");
        modelKey = StringDecoder.decode("");
        hardwareKey = StringDecoder.decode("");
        broadcastAction = StringDecoder.decode("");
        broadcastErrorPrefix = StringDecoder.decode("");
        loadErrorPrefix = StringDecoder.decode("");
        startTimeKey = StringDecoder.decode("");
        jsPrefix = StringDecoder.decode("");
        trackingEnabledKey = StringDecoder.decode("");
        appIdKey = StringDecoder.decode("");
        androidIdKey = StringDecoder.decode("");
        sessionIdKey = StringDecoder.decode("");
        pageUrl = StringDecoder.decode("");
        errorFlagKey = StringDecoder.decode("");
        jsSuffix = StringDecoder.decode("");
        sdkVersionKey = StringDecoder.decode("");
        sdkListKey = StringDecoder.decode("");
        systemVersionKey = StringDecoder.decode("");
        bridgeName = StringDecoder.decode("");
        reportKey = StringDecoder.decode("");
        jsInjectErrorPrefix = StringDecoder.decode("");
    }

    /**
     * Created by initWebView and set to null by destroyWebView. loadPage and injectReport use it
     * without a null check.
     */
    public WebView webView;

    /**
     * Created once and kept across re-initialisation. It is exposed to the page under bridgeName,
     * supplies the device values for injectReport, and its listener ends the service.
     */
    public JsBridge sdk;


    /**
     * Both values are replaced by every start intent. A null reportId leaves out the report
     * parameter and the status update in injectReport.
     */
    public String serverUrl;
    public String reportId;


    /**
     * Runs posted work on the main thread, where WebView calls are expected.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * start time passed in the start intent; used instead of sdk.startTime
     * when set
     */
    public String overrideStartTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // A failure while building the WebView stops the service instead of leaving it running
            // without one.
            mainHandler.post(new Runnable() {
                public static String errorPrefix;

                public static String logTag;
                static {
                    initStrings(false);
                }

                public static void initStrings(boolean flag) {
                    if (flag) {
                        initStrings(false);
                    }
                    logTag = StringDecoder.decode("");
                    errorPrefix = StringDecoder.decode("");
                }

                @Override
                public void run() {
                    try {
                        initWebView();
                    } catch (final Exception e) {
                        SdkLog.debug(logTag, errorPrefix + e.getMessage());
                        stopSelf();
                    }
                }
            });
        } catch (final Exception e) {
            SdkLog.debug(logTag, createErrorPrefix + e.getMessage());
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // The teardown is only posted here, so it may run after onDestroy has returned.
            stopLoading2();
            stopSelf();
        } catch (final Exception e) {
            SdkLog.debug(logTag, destroyErrorPrefix + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The extras are read later on the main thread, inside the posted runnable.
        mainHandler.post(new Runnable() {
            public static String serverUrlKey;

            public static String reportIdKey;
            public static String overrideStartTimeKey;

            public static String logTag;
            public static String startCommandErrorPrefix;
            static {
                initStrings(false);
            }

            public static void initStrings(boolean flag) {
                if (flag) {
                    initStrings(false);
                }
                reportIdKey = StringDecoder.decode("");
                logTag = StringDecoder.decode("");
                serverUrlKey = StringDecoder.decode("");
                startCommandErrorPrefix = StringDecoder.decode("");
                overrideStartTimeKey = StringDecoder.decode("");
            }


            @Override
            public void run() {
                try {
                    String serverUrlValue = intent.getStringExtra(serverUrlKey);
                    String reportIdValue = intent.getStringExtra(reportIdKey);
                    overrideStartTime = intent.getStringExtra(overrideStartTimeKey);
                    serverUrl = serverUrlValue;
                    reportId = reportIdValue;
                    // The page is loaded only when initWebView created a WebView and the intent
                    // carried a server URL. Otherwise the values are stored and nothing is loaded.
                    if (webView != null && serverUrl != null) {
                        loadPage();
                    }
                } catch (final Exception e) {
                    SdkLog.debug(logTag, startCommandErrorPrefix + e.getMessage());
                }
            }


        });

        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    public final void initWebView() {
        try {
            webView = new WebView(getApplicationContext());
            webView.setAccessibilityDelegate(null);
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            if (sdk == null) {
                // On finish the page is torn down first, then the status is broadcast while the
                // bridge still holds its values, and then the service stops.
                sdk = new JsBridge(getApplication(), new JsBridge.Listener() {
                    @Override
                    public void onFinished() {
                        stopLoadingNow();
                        broadcastStatus();
                        stopSelf();
                    }
                });
            }
        } catch (final Exception e) {
            SdkLog.debug(logTag, initErrorPrefix + e.getMessage());
            // If setup fails, the receiver gets an error broadcast, since no status broadcast will
            // follow.
            sendErrorBroadcast();
            ErrorReporter.report(e);
        }
    }

    public final synchronized void stopLoadingNow() {
        stopLoading2();
    }

    /**
     * Both the teardown and the destroy happen on the main thread. The synchronized keyword only
     * orders the posting.
     */
    public final synchronized void stopLoading2() {
        try {
            mainHandler.post(new Runnable() {
                public static String blankUrl;

                public static String javascriptInterfaceName;
                static {
                    initStrings(false);
                }

                public static void initStrings(boolean flag) {
                    if (flag) {
                        initStrings(false);
                    }
                    blankUrl = StringDecoder.decode("");
                    javascriptInterfaceName = StringDecoder.decode("");
                }

                @Override
                public void run() {
                    try {
                        if (webView != null) {
                            webView.stopLoading();
                            // The bridge is removed and both clients are nulled before the blank
                            // page loads, so that load cannot call the bridge and does not trigger
                            // onPageFinished, which would inject again, or the error callbacks,
                            // which would call shutdown.
                            webView.removeJavascriptInterface(javascriptInterfaceName);
                            webView.clearHistory();
                            webView.clearCache(true);
                            webView.setWebViewClient(null);
                            webView.setWebChromeClient(null);
                            webView.loadUrl(blankUrl);
                            webView.clearFormData();
                            webView.clearSslPreferences();
                            webView.clearFocus();
                            webView.clearView();
                            webView.removeAllViewsInLayout();
                            webView.removeAllViews();
                            webView.clearAnimation();
                            // destroy the WebView once the blank page has been requested
                            mainHandler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    destroyWebView();
                                }
                            }, 50);
                        }
                    } catch (final Exception e) {
                    }
                }
            });

        } catch (final Exception e) {
            SdkLog.debug(logTag, stopErrorPrefix + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    /**
     * The field is set to null after destroy, so a repeated teardown does not touch the destroyed
     * view.
     */
    public final void destroyWebView() {
        try {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        } catch (final Exception e) {
            SdkLog.debug(logTag, webViewDestroyErrorPrefix + e.getMessage());
        }
    }

    public final synchronized void sendErrorBroadcast() {
        try {
            // The explicit component sends the broadcast straight to the receiver class.
            Intent broadcastIntent = new Intent(this, CYFWebViewBroadCastReceiver.class);
            broadcastIntent.setAction(broadcastAction);
            broadcastIntent.putExtra(errorFlagKey, true);
            sendBroadcast(broadcastIntent);
        } catch (final Exception ex) {
            SdkLog.debug(logTag, broadcastErrorPrefix + ex.getMessage());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadPage() {
        try {
            // JavaScript is on so the page can run the injected script and call the bridge.
            // Caching, file access and DOM storage are off, so each load is fetched fresh and
            // leaves no local state.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(false);
            webView.addJavascriptInterface(sdk, bridgeName);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Returning true marks console messages as handled, so they are not logged.
                    return true;
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                public static String pageFinishedErrorPrefix;

                public static String logTag;
                static {
                    initStrings(false);
                }

                public static void initStrings(boolean flag) {
                    if (flag) {
                        initStrings(false);
                    }
                    pageFinishedErrorPrefix = StringDecoder.decode("");
                    logTag = StringDecoder.decode("");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    try {
                        // The report is injected only after the page has finished loading, so the
                        // page's script is present when the JavaScript runs.
                        injectReport();
                    } catch (final Exception ex) {
                        SdkLog.debug(logTag, pageFinishedErrorPrefix + ex.getMessage());
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Any failed request reported here ends the run through shutdown.
                    shutdown();
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    shutdown();
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    shutdown();
                    // The default handler cancels the request after an SSL error, so the load is
                    // not continued.
                    super.onReceivedSslError(view, handler, error);
                }
            });
            // The WebView loads the fixed pageUrl. serverUrl is used only inside the URL built by
            // injectReport.
            webView.loadUrl(pageUrl);
        } catch (final Exception e) {
            SdkLog.debug(logTag, loadErrorPrefix + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    public final synchronized void injectReport() {
        try {
            // appendPath encodes each segment and appendQueryParameter encodes key and value. A
            // server URL S with segments a and b and a parameter k=v gives S/a/b?k=v, and each
            // further parameter adds &name=value.
            Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
            builder.appendPath(basePath);
            builder.appendPath(pagePath);
            builder.appendQueryParameter(sourceKey, sourceValue);
            String startTimeValue = CYFWebViewService.startTimeKey;

            String overrideStartTime = this.overrideStartTime;
            // A start time from the start intent takes precedence, and the bridge's startTime is
            // used only when none was given.
            builder.appendQueryParameter(startTimeValue, overrideStartTime == null ? sdk.startTime() : overrideStartTime);
            builder.appendQueryParameter(systemVersionKey, sdk.systemVersion());
            builder.appendQueryParameter(modelKey, sdk.model());
            builder.appendQueryParameter(hardwareKey, sdk.hardWareType());
            builder.appendQueryParameter(appIdKey, sdk.appIdentifier());

            builder.appendQueryParameter(androidIdKey, sdk.androidId());

            if (reportId != null) {
                builder.appendQueryParameter(reportKey, reportId);
            }
            // The URL is escaped before it goes between jsPrefix and jsSuffix, so characters such
            // as quotes cannot end the script's string early.
            String urlJS = escapeJsString(builder.toString());
            String js = jsPrefix + urlJS + jsSuffix;
            webView.evaluateJavascript(js, null);
            if (reportId != null) {
                // Status 14 is set only for runs that carry a report id, after the script has been
                // handed to the WebView.
                SdkCore.getInstance().setStatus(14);
            }
        } catch (final Exception e) {
            SdkLog.debug(logTag, jsInjectErrorPrefix + e.getMessage());

            ErrorReporter.report(e);
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || ":/?#[]@!&*+,;=-._~%".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    /**
     * The stop broadcast goes out first, while the service is still running. Then the WebView is
     * torn down, the bridge is released and the service stops. The error callbacks can reach this
     * more than once for one page.
     */
    public final synchronized void shutdown() {
        sendStopBroadcast();
        stopLoading2();
        sdk.release();
        stopSelf();
    }

    public final String getSessionId() {
        // The session id is shared only when tracking is enabled, and null otherwise.
        return sdk != null && sdk.isTrackingEnabled() ? sdk.getSessionId() : null;
    }

    public final Integer getSdkVersion() {
        // A boxed Integer, so the result can be null when there is no bridge.
        return sdk != null ? sdk.getSdkVersion() : null;
    }

    public final boolean isTrackingEnabled() {

        return sdk != null ? sdk.isTrackingEnabled() : false;
    }

    public final String[] getSdkList() {
        return sdk != null ? sdk.getSdkList() : null;
    }

    /**
     * broadcast constants
     */
    public static String broadcastAction;

    public final synchronized void broadcastStatus() {
        try {
            Intent broadcastIntent = new Intent(this, CYFWebViewBroadCastReceiver.class);
            broadcastIntent.setAction(broadcastAction);
            broadcastIntent.putExtra(sessionIdKey, getSessionId());
            broadcastIntent.putExtra(sdkListKey, getSdkList());
            broadcastIntent.putExtra(trackingEnabledKey, isTrackingEnabled());
            // getSdkVersion returns an Integer, so this call uses the Serializable overload of
            // putExtra, and a null version is sent as a null extra.
            broadcastIntent.putExtra(sdkVersionKey, getSdkVersion());
            sendBroadcast(broadcastIntent);
        } catch (final Exception ex) {
            SdkLog.debug(logTag, broadcastErrorPrefix + ex.getMessage());
        }
    }

    public final synchronized void sendStopBroadcast() {
        try {
            Intent broadcastIntent = new Intent(this, CYFWebViewBroadCastReceiver.class);
            broadcastIntent.setAction(broadcastAction);
            // Only the stop flag is sent, without any of the status values.
            broadcastIntent.putExtra(stopExtraKey, true);
            sendBroadcast(broadcastIntent);
        } catch (final Exception ex) {
            SdkLog.debug(logTag, broadcastErrorPrefix + ex.getMessage());
        }
    }
}
