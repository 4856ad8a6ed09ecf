package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Webview事件回调接口
 */
public interface WebViewCallback {
    /**
     * This has no default, so every implementer must decide here. The page events below can be
     * left out.
     */
    boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest request);
    /**
     * 作用：通过该方法拦截请求
     *
     * @param view    view
     * @param request request
     * @return WebResourceResponse
     */
    default WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The default returns null and supplies no response, so implementers that do not intercept
        // need not override this.
        return null;
    }

    /**
     * 网页加载进度变化
     *
     * @param view        view
     * @param newProgress newProgress
     */
    void onProgressChanged(final WebView view, final int newProgress);

    /**
     * 收到网页标题title
     *
     * @param view  view
     * @param title title
     */
    void onReceivedTitle(final WebView view, final String title);
    /**
     * 网页加载开始的事件
     *
     * @param view    view
     * @param url     url
     * @param favicon favicon
     */
    default void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    }

    /**
     * 网页加载完成的事件
     *
     * @param view view
     * @param url  url
     */
    default void onPageFinished(final WebView view, final String url) {
    }
}
