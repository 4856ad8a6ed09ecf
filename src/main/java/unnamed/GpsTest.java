/*
 * A diagnose item that checks for GPS hardware and, while started, subscribes to satellite status
 * and location updates from the GPS provider, refreshing its content view on each update. start
 * registers both listeners once, guarded by gnssCallback. stop removes them and clears the guard,
 * so a later start registers again. The base class chooses between the content and switch views
 * through isFeatureDisabled, and provider on/off events call refreshState to redo that choice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/**
 * GPS test: listens to the GPS provider while open and shows how many satellites are in view and
 * the position once one is fixed. satelliteCount keeps the last count, which the quick diagnose
 * reads (0 counts as a failure there).
 */
public class GpsTest extends SwitchableDiagnoseItem implements LocationListener {
    /**
     * Static, so every instance shares it; it keeps its last value after stop and is never reset
     * here.
     */
    public static int satelliteCount = 0;
    public LocationManager locationManager;
    public GnssStatus.Callback gnssCallback;
    public Location lastLocation;

    public GpsTest(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // Unavailable means the device has no GPS hardware, not that the provider is switched off;
        // isFeatureDisabled handles the switched-off case.
        return DiagnoseHardware.hasGps(context) ? DiagnoseHardware.ItemStatus.Normal : DiagnoseHardware.ItemStatus.Unavailable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_child_gps;
    }

    @Override
    public boolean isFeatureDisabled() {
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        // The null check stops a second callback and listener from being registered if start runs
        // twice without stop.
        if (gnssCallback == null && DiagnoseHardware.hasGps(context)) {
            gnssCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    satelliteCount = status.getSatelliteCount();
                    showSatellites();
                }
            };
            try {
                // Both callbacks are delivered on the main looper, so showSatellites can update
                // views directly.
                locationManager.registerGnssStatusCallback(gnssCallback, new android.os.Handler(Looper.getMainLooper()));
                // Requests fixes with a minimum interval of 1000 ms and no minimum distance.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
            } catch (SecurityException e) {
                // Without location permission no satellites are seen, which counts as a failure.
                Logger.logError(e);
            }
        }
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        if (gnssCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
            locationManager.removeUpdates(this);
            gnssCallback = null;
        }
    }

    @Override
    public void bindSwitchButton() {
        ((TextView) switchView.findViewById(R.id.switch_hint)).setText(R.string.hardware_GPS_not_open_message);
        TextView button = switchView.findViewById(R.id.switch_button);
        button.setText(R.string.hardware_GPS_open);
        button.setOnClickListener(v -> IntentUtils.safeStartActivity(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }

    @Override
    public void bindViews() {
        showSatellites();
    }

    public void showSatellites() {
        // Updates that arrive before bindViews has set contentView are dropped, and bindViews
        // later redraws from the kept values.
        if (contentView == null) {
            return;
        }
        ((TextView) contentView.findViewById(R.id.satellites)).setText(String.valueOf(satelliteCount));
        TextView position = contentView.findViewById(R.id.position);
        // For example, latitude 48.1 and longitude 11.5 show as "48.1, 11.5"; until the first fix,
        // the locating message is shown.
        position.setText(lastLocation == null ? context.getString(R.string.hardware_GPS_locating)
                : lastLocation.getLatitude() + ", " + lastLocation.getLongitude());
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        showSatellites();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        refreshState();
    }

    @Override
    public void onProviderDisabled(String provider) {
        refreshState();
    }
}
