package unnamed;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/**
 * The JavaScript interface of the security WebView service: the page reads the device facts
 * from it and hands back its result through report, which ends the run.
 */
public class JsBridge {

    public interface Listener {
        void onFinished();
    }

    public final Application application;
    public Listener listener;
    public final long createdAt = System.currentTimeMillis();
    public volatile String sessionId;
    public volatile boolean trackingEnabled;
    public volatile Integer sdkVersion;
    public volatile String[] sdkList;

    public JsBridge(Application application, Listener listener) {
        this.application = application;
        this.listener = listener;
    }

    @JavascriptInterface
    public String startTime() {
        return String.valueOf(createdAt);
    }

    @JavascriptInterface
    public String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String model() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String hardWareType() {
        return Build.HARDWARE;
    }

    @JavascriptInterface
    public String appIdentifier() {
        return application.getPackageName();
    }

    @JavascriptInterface
    public String androidId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The page's result: session id, whether tracking is on, its version and a comma list of SDKs. */
    @JavascriptInterface
    public void report(String sessionId, boolean trackingEnabled, int sdkVersion, String sdkList) {
        this.sessionId = sessionId;
        this.trackingEnabled = trackingEnabled;
        this.sdkVersion = sdkVersion;
        this.sdkList = sdkList == null || sdkList.isEmpty() ? new String[0] : sdkList.split(",");
        Listener l = listener;
        if (l != null) {
            l.onFinished();
        }
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getSdkVersion() {
        return sdkVersion;
    }

    public String[] getSdkList() {
        return sdkList;
    }

    /** Drops the listener, so a late report from the page does nothing more. */
    public void release() {
        listener = null;
    }
}
