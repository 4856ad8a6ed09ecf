package unnamed;

/**
 * What LeWebChromeClient drives in the screen that hosts the WebView: loading progress, and the
 * switch between the page and a full-screen custom view.
 */
public interface WebViewHost {
    void onProgressChanged(int newProgress);

    void showWebView();

    void hideWebView();

    void showFullscreenContainer();

    void hideFullscreenContainer();
}
