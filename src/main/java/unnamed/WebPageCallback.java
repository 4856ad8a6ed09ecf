package unnamed;

/**
 * A screen showing one web page (LeUrlShowActivity): the WebViewHost callbacks plus those of
 * LeWebViewClient.
 */
public interface WebPageCallback extends WebViewHost {
    /** A new page starts loading. */
    void onStateReset();

    /** The page has finished loading. */
    void hideProgress();

    /** Loads the page again, asking for the permissions it may use first. */
    void loadPageWithPermissions();
}
