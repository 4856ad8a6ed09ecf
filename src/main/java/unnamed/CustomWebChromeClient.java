/*
 * Forwards WebView chrome events to optional listeners. Page progress and title go to the callback
 * given in the constructor. File choosing, geolocation and permission requests go to the
 * permission and file listeners, which are set afterwards, and window creation and closing go to
 * the window listener. Each forward checks its listener for null. For progress, title, hiding the
 * geolocation prompt and closing a window, the base class runs first and the listener is told
 * afterwards. For the other events the listener takes the place of the base handling, which runs
 * only when no listener is set.
 */
package unnamed;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义WebChromeClient
 */
public class CustomWebChromeClient extends WebChromeClient {
    public WindowEventListener windowListener;
    public FileChooserHandler fileChooserListener;
    public WebChromePermissionListener permissionListener;

    public final int maxProgress = 90;
    public WebViewCallback pageListener;

    /**
     * pageListener may be null; progress and title events then reach only the base class.
     */
    public CustomWebChromeClient(WebViewCallback pageListener) {
        this.pageListener = pageListener;
    }

    public void setFileChooserListener(FileChooserHandler fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    public void setWindowListener(WindowEventListener windowListener) {
        this.windowListener = windowListener;
    }

    public void setPermissionListener(WebChromePermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (pageListener != null) {
            pageListener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (pageListener != null) {
            pageListener.onReceivedTitle(view, title);
        }
    }

    /**
     * The listener's return value goes straight back to WebView; under the WebChromeClient
     * contract, returning true means filePathCallback is to be invoked later with the chosen files
     * or null.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (fileChooserListener != null) {
            return fileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    //权限 区域
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();

        if (permissionListener != null) {
            permissionListener.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * When a listener is set, it alone answers through callback, and the base handling is skipped.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (permissionListener != null) {
            permissionListener.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (permissionListener != null) {
            permissionListener.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (permissionListener != null) {
            permissionListener.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }
    //endregion permission

    //region window
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // A listener that returns true takes on sending resultMsg with the new WebView, as
        // WebChromeClient expects of that return value.
        if (windowListener != null) {
            return windowListener.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);

        if (windowListener != null) {
            windowListener.onCloseWindow(window);
        }
    }

    /**
     * Full-screen custom views get only the base behaviour; no listener is told when they are
     * shown or hidden.
     */
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();


    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);


    }
    //endregion

}
