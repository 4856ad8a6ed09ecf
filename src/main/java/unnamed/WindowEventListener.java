package unnamed;

import android.os.Message;
import android.webkit.WebView;

/**
 * Window requests of a page (window.open / window.close) that CustomWebChromeClient passes on.
 */
public interface WindowEventListener {
    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onCloseWindow(WebView window);
}
