/*
 * WebView client for the safe-question screen. It keeps navigation inside the WebView, hands
 * non-http URLs back to the activity, and dismisses the progress dialog when a page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lenovo.lsf.lenovoid.ui.SafeQuestionActivity;

/**
 * SafeQuestionActivity的WebViewClient
 */
public class SafeQuestionWebViewClient extends WebViewClient {
    public final SafeQuestionActivity activity;

    public SafeQuestionWebViewClient(SafeQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return true;
        }

        try {
            // Non-http schemes are logged and passed to the activity instead of loaded; https URLs
            // also pass this prefix test and load normally.
            if (!url.startsWith("http")) {
                AccountSdkLogger.logInfo("SafeQuestionActivity",
                        "返回的:" + url);
                SafeQuestionActivity.handleCallbackUrl(activity, url);
                return true;
            }
        } catch (Exception e) {
        }
        // A null URL is swallowed above. Any exception thrown in the scheme branch falls through
        // to loading the URL here.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
