/*
 * Runs the GPS step of the hardware diagnosis on top of SwitchChild. show asks for GPS updates
 * with a 1000 ms minimum interval and zero minimum distance, and subscribes this object to the
 * default EventBus. The onEventMainThread handlers then store and display the latest position,
 * refresh the state-dependent view, or stop updates. Both hide and a StopGPSLocate event remove
 * the listener, so the next show requests updates again.
 */
package com.lenovo.serviceit.diagnose.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.GpsLocationChanged;
import com.lenovo.serviceit.diagnose.event.GpsProviderState;
import com.lenovo.serviceit.diagnose.event.StopGPSLocate;
import com.lenovo.serviceit.diagnose.receiver.GpsLocationListener;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;
import unnamed.DiagnoseHardware;

/**
 * GPS check: while shown it listens to the GPS provider (GpsLocationListener posts its events)
 * and shows the position once one is fixed.
 */
public class Gps extends SwitchChild {

    private static final String TAG = Gps.class.getSimpleName();
    private GpsLocationListener mListener;
    private String mPosition;

    public Gps(Context context, DiagnoseHardware.DiagnoseItem type) {
        super(context, type);
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected boolean isFeatureDisabled() {
        // True when the GPS provider is switched off; the manager is fetched anew on each call.
        return !getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.diagnose_child_gps;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void show() {
        super.show();
        // The null check keeps repeated show calls from registering a second listener.
        if (mListener == null) {
            mListener = new GpsLocationListener();
            try {
                getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mListener);
            } catch (SecurityException e) {
                Logger.d(TAG, "no location permission");
                // Clearing the field after a permission failure lets a later show try again.
                mListener = null;
            }
        }
        updateDevByState();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void hide() {
        // Location updates end before the inherited hide runs.
        stopLocate();
        super.hide();
    }

    private void stopLocate() {
        if (mListener != null) {
            getLocationManager().removeUpdates(mListener);
            mListener = null;
        }
    }

    @Override
    protected void updateDisableDev() {
        ((TextView) mDisabled.findViewById(R.id.switch_hint)).setText(R.string.hardware_GPS_not_open_message);
        Button button = (Button) mDisabled.findViewById(R.id.switch_button);
        button.setText(R.string.hardware_GPS_open);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Needed because mContext need not be an Activity, and starting an activity from
                // another context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void updateContentView() {
        // Skips the update while mContent is null.
        if (mContent != null) {
            ((TextView) mContent.findViewById(R.id.position)).setText(
                    mPosition == null ? mContext.getString(R.string.hardware_GPS_locating) : mPosition);
        }
    }

    public void onEventMainThread(GpsLocationChanged event) {
        // Builds "latitude, longitude" from the raw doubles, so 12.5 and -45.25 give "12.5,
        // -45.25". Until the first fix, the locating text is shown.
        mPosition = event.location.getLatitude() + ", " + event.location.getLongitude();
        updateContentView();
    }

    public void onEventMainThread(GpsProviderState event) {
        // Re-evaluates the shown view when the provider state changes.
        updateDevByState();
    }

    public void onEventMainThread(StopGPSLocate event) {
        // mPosition is kept, so the last fix stays displayed after updates stop.
        stopLocate();
    }
}
