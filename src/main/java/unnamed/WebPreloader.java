package unnamed;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Starts the web engine and loads a page once, on the main thread when it is idle, so that the
 * first web page the user opens comes up faster.
 */
public final class WebPreloader {
    public static WebView webView;

    private WebPreloader() {
    }

    public static void preload(final Application application, final String url) {
        Looper.myQueue().addIdleHandler(() -> {
            if (webView == null) {
                webView = WebViewFactory.createWebView(application);
                webView.loadUrl(url);
            }
            return false;
        });
    }
}
