/*
 * Connects a WebView to its hosting page: it forwards load progress and titles to the host,
 * answers geolocation prompts with a flag set from outside, runs an image chooser for uploads, and
 * moves fullscreen video into the host's fullscreen container in landscape. The host must also be
 * a LeUrlShowActivity, since the constructor casts it. Upload callbacks wait in fields until the
 * activity result arrives through handleFileResult or handleFilesResult, which each answer once
 * and then clear the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;

public class LeWebChromeClient extends WebChromeClient {
    public WebViewHost viewHost;
    public View videoLoadingView;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * openFileChooser starts the chooser with REQUEST_CODE_FILE; the pending array callback is
     * answered only when handleFilesResult receives that result.
     */
    public static int REQUEST_CODE_IMAGE = 1;
    public static int REQUEST_CODE_FILE = 2;
    /**
     * Non-null exactly while a fullscreen view is shown, so both custom view callbacks use it as
     * the marker.
     */
    public View customView;
    public CustomViewCallback customViewCallback;
    public LeUrlShowActivity activity;
    /**
     * Starts false, so geolocation is denied until setGeolocationAllowed(true) is called.
     */
    public boolean geolocationAllowed = false;

    public LeWebChromeClient(WebViewHost host) {
        this.viewHost = host;
        activity = (LeUrlShowActivity) host;
    }

    public boolean hasCustomView() {
        return customView != null;
    }

    public void handleFileResult(Intent data, int resultCode) {
        if (uploadMessage == null) {
            return;
        }
        // A cancelled chooser or missing data delivers null, which still completes the pending
        // request.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        uploadMessage.onReceiveValue(result);
        // Clearing the field makes any later result for the same request a no-op.
        uploadMessage = null;
    }

    public void handleFilesResult(Intent data, int resultCode) {
        if (uploadMessageArray == null) {
            return;
        }
        // Only the single URI from getData is passed on, and nothing picked gives an empty array
        // rather than null.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (result != null) {
            uploadMessageArray.onReceiveValue(new Uri[]{result});
        } else {
            uploadMessageArray.onReceiveValue(new Uri[]{});
        }
        uploadMessageArray = null;
    }

    public final void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        try {
            // Stored before the intent is built so the later activity result can answer it.
            uploadMessageArray = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            chooser.putExtra(Intent.EXTRA_TITLE, "File");
            activity.startActivityForResult(chooser, REQUEST_CODE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGeolocationAllowed(boolean allowed) {
        geolocationAllowed = allowed;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated on first request and reused afterwards.
        if (videoLoadingView == null) {
            videoLoadingView = LayoutInflater.from(activity).inflate(R.layout.view_video_loading_progress, null);
        }
        return videoLoadingView;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        Logger.log("PermissionRequest--> onGeolocationPermissionsHidePrompt");
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, geolocationAllowed, false);  // 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
        Logger.log("PermissionRequest--> onGeolocationPermissionsShowPrompt");
    }

    @Override
    public void onHideCustomView() {
        // A hide with no custom view showing does nothing.
        if (customView == null) {
            return;
        }

        // Portrait is restored and the view removed and cleared before the WebView is told it is
        // hidden and the page is shown again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);

        if (activity.getFullscreenContainer() != null) {
            activity.getFullscreenContainer().removeView(customView);
        }
        customView = null;
        viewHost.hideFullscreenContainer();


        customViewCallback.onCustomViewHidden();
        viewHost.showWebView();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
        Logger.log("PermissionRequest--> onPermissionRequest");
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
        Logger.log("PermissionRequest--> onPermissionRequestCanceled");
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // The WebView reports progress from 0 to 100, and the host receives it unchanged.
        viewHost.onProgressChanged(i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        activity.setTitleText(s);

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        //强制进入横屏全屏播放
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        viewHost.hideWebView();

        // 通过判断cv为不为null来检查是否已经加入到了framlayout中去了
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        activity.fullViewAddView(view);
        customView = view;
        // Kept so onHideCustomView can notify the WebView when fullscreen ends.
        this.customViewCallback = customViewCallback;
        viewHost.showFullscreenContainer();

    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView this client handles the request; fileChooserParams is
        // not read, so the chooser always asks for images.
        openFileChooser(uploadMsg);
        return true;
    }
}
