/*
 * Listener for web content permission requests and their cancellation, both of which implementers
 * must handle.
 */
package unnamed;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

public interface WebChromePermissionListener {
    void onPermissionRequest(PermissionRequest request);

    void onPermissionRequestCanceled(PermissionRequest request);

    /**
     * The geolocation prompt show and hide callbacks default to doing nothing.
     */
    default void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {}

    default void onGeolocationPermissionsHidePrompt() {}
}
