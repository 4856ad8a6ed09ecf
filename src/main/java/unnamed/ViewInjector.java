package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lenovo.serviceit.HelpApp;

/**
 * Prepares the app's WebViews: JavaScript and DOM storage on, and the app's mark appended once to
 * the user agent, so that the web pages can tell they run inside the app.
 */
public final class ViewInjector {

    /** The mark appended to the user agent: " HelpApp/" and the app's version name. */
    public static String create() {
        return " HelpApp/" + AppUtils.getVersionName(HelpApp.getInstance());
    }

    public static void inject(WebView webView, String userAgentMark) {
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        if (userAgent == null) {
            userAgent = "";
        }
        if (!userAgent.contains(userAgentMark)) {
            settings.setUserAgentString(userAgent + userAgentMark);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void inject(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        inject(webView, create());
    }

    /** inject(WebView), with the page fitted to the view's width. */
    public static void initWebView(WebView webView) {
        inject(webView);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
