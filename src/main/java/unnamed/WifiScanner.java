/*
 * Presenter for PlaceSelectionListener views that starts a Wi-Fi scan; callers must hold both the
 * fine location and the Wi-Fi state permissions.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RequiresPermission;

public interface WifiScanner extends Presenter<PlaceSelectionListener> {

    @RequiresPermission(allOf = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE"})
    void requestWifiScan(Context context);
}
