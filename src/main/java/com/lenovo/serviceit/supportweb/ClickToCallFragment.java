/*
 * Shows a click-to-call web page whose URL comes from the "url" argument, with a SerialNumber
 * parameter appended, once a runtime permission from permissionHelper is granted. initData either
 * loads at once or launches the permission request and waits for its outcome through
 * permissionResult. After loading, WebView resource requests reach this fragment as permission
 * listener, and only microphone capture is granted, and only to pages whose origin matches
 * rootUrl. A denied permission either shows a reminder dialog answered by PermissionCallback or
 * closes the activity.
 */
package com.lenovo.serviceit.supportweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentXWebHtmlBinding;

import java.util.Set;

import unnamed.ClickToCallFragmentBase;
import unnamed.DeviceInfoProvider;
import unnamed.Logger;
import unnamed.PermissionGroup;
import unnamed.PermissionUtils;
import unnamed.StatusBarUtils;
import unnamed.WebChromePermissionListener;

public class ClickToCallFragment
        extends ClickToCallFragmentBase<FragmentXWebHtmlBinding>
        implements WebChromePermissionListener {

    /**
     * Supplies the request code and permission list; initData reads it with no null check, so it
     * must be set before initData runs.
     */
    public PermissionGroup permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_x_web_html;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);

        BaseBundle bundle = getArguments();
        if (null != bundle) {
            String rawUrl = bundle.getString("url");
            Logger.log("rawUrl:" + rawUrl);
            rootUrl = appendSerialNumber(rawUrl);
        }

        // Request code 1 skips the runtime prompt and loads immediately; any other code asks for
        // the first listed permission and loads only from onPermissionResult.
        if (permissionHelper.getRequestCode() == 1) {
            loadUrlOrBlank(rootUrl);
        } else {
            requestPermissionLauncher.launch(permissionHelper.getPermissions()[0]);
            permissionResult.observe(this, this::onPermissionResult);
        }

    }

    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            loadUrlOrBlank(rootUrl);
        } else {
            // After a denial Android returns false here when the user chose not to be asked again,
            // so the reminder dialog is shown; true closes the activity.
            boolean shouldShowRequestPermissionRationale = requireActivity().shouldShowRequestPermissionRationale(permissionHelper.getPermissions()[0]);
            if (!shouldShowRequestPermissionRationale) {
                PermissionUtils.showPermissionReminderWithCallbacks(requireActivity(), new PermissionCallback(this));
            } else {
                requireActivity().finish();
            }
        }
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyStub;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().progressBar;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().flWebView;
    }

    @Override
    public void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // Routes WebView resource permission requests to onPermissionRequest and
        // onPermissionRequestCanceled below.
        webChromeClient.setPermissionListener(this);

        WebSettings mWebSettings = this.webView.getSettings();
        // Lets the page start audio or video playback without a user tap.
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);

    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Every requested resource is logged; the grant covers only audio capture even when other
        // resources were also asked for, and a request without audio or from another origin is
        // denied.
        String[] resources = request.getResources();
        boolean audioRequested = false;
        for (int i = 0; i < resources.length; i++) {
            Logger.log(logTag2 + resources[i]);
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resources[i])) {
                audioRequested = true;
            }
        }
        if (audioRequested && isRootOrigin(request.getOrigin())) {
            request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
        } else {
            request.deny();
        }
    }

    private boolean isRootOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(rootUrl)) {
            return false;
        }
        Uri root = Uri.parse(rootUrl);
        String scheme = root.getScheme();
        String host = root.getHost();
        return scheme != null && scheme.equalsIgnoreCase(origin.getScheme())
                && host != null && host.equalsIgnoreCase(origin.getHost())
                && effectivePort(root) == effectivePort(origin);
    }

    /**
     * https gives 443 and http gives 80 when no port is set; any other scheme gives -1, so two
     * port-less URIs of such a scheme compare equal.
     */
    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        if ("http".equalsIgnoreCase(uri.getScheme())) {
            return 80;
        }
        return -1;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.log(logTag2 + url);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        String[] resources = request.getResources();
        for (int i = 0; i < resources.length; i++) {
            Logger.log(logTag2 + resources[i]);
        }
        request.deny();
    }

    public final String appendSerialNumber(String rawUrl) {
        Uri uri = Uri.parse(rawUrl);
        Set<String> names = uri.getQueryParameterNames();
        DeviceInfoProvider infoProvider = new DeviceInfoProvider(requireActivity());
        if (!names.contains("SerialNumber") && !TextUtils.isEmpty(infoProvider.getSerialNumber())) {
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("SerialNumber", infoProvider.getSerialNumber());
            return builder.build().toString();
        }
        return rawUrl;
    }

}
