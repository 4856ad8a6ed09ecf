/*
 * Builds a WebView with the card background and a helper injected by ViewInjector. Its settings
 * enable JavaScript, DOM storage, gesture zoom and multiple windows, and turn off file access and
 * caching.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lenovo.serviceit.R;

public class WebViewFactory {

    public static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        // Context.getColor requires API level 23 or later.
        webView.setBackgroundColor(context.getColor(R.color.bg_card));
        ViewInjector.inject(webView, ViewInjector.create());
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        // File access is off here, and file URLs are blocked below as well, so pages cannot load
        // local files through this view.
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // LOAD_NO_CACHE sends every load to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pinch zoom stays available through the built-in zoom controls, while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Removes these three names as JavaScript interfaces, so pages cannot call them if they
        // were registered on the view.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        return webView;
    }

}
