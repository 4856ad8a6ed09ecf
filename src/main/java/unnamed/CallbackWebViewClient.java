/*
 * Forwards WebView page and request events to an optional WebViewCallback, and keeps the default
 * WebViewClient behaviour when no callback is set. The page start and finish hooks run the base
 * class first and then notify the listener. The two request hooks hand the decision entirely to
 * the listener when one exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public class CallbackWebViewClient extends WebViewClient {

    /**
     * May be null. Every override checks it before use, and because it is public it can be
     * replaced at any time.
     */
    public WebViewCallback listener;

    public CallbackWebViewClient() {
    }

    public CallbackWebViewClient(WebViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // When a listener exists, its answer replaces the default completely and the base method
        // is never called.
        if (listener != null) {
            return listener.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (listener != null) {
            return listener.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }
}
