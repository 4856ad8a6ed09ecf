/*
 * Routes the page loads of a WebView. It tells the callback when a page starts and finishes, keeps
 * http and https links inside the WebView, and sends any other scheme out as an ACTION_VIEW
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of LeUrlShowActivity: web links stay in the page; other schemes (tel:, mailto:,
 * market:, ...) go to the app that handles them.
 */
public class LeWebViewClient extends WebViewClient {
    public final WebPageCallback callback;

    public LeWebViewClient(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callback.onStateReset();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.hideProgress();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load the link itself, and because the scheme test
        // ignores case, HTTPS counts too.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The view's context need not be an activity, and starting an activity from such a context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ServiceNavigator.safeStartActivity(view.getContext(), intent);
        // True tells the WebView the link was handled, so it does not try to load it.
        return true;
    }
}
