/*
 * Builds and shows a dialog that sends the user to location, Wi-Fi or general system settings, and
 * forwards its set button to a listener. The constructor reads once whether the network location
 * provider is on. show inflates the layout, creates and sizes the dialog, then looks up the views
 * and wires the clicks. dismiss drops the dialog. The view fields are only filled by show, so it
 * must run before any click can act.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

public class LocationSettingsDialog {

    /**
     * Null until show runs and null again after dismiss.
     */
    public Dialog dialog;
    public View contentView;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView setView;
    public TextView gpsView;
    public TextView wifiView;

    public TextView cellularView;
    public RelativeLayout gpsLayout;
    public RelativeLayout cellularLayout;
    public OnDialogClickListener listener;
    /**
     * Holds whether the network location provider, not GPS, was on at construction; it decides the
     * GPS row only on devices without GPS hardware.
     */
    public boolean gpsEnabled = true;

    public LocationManager locationManager;

    public LocationSettingsDialog() {
        this.locationManager = (LocationManager)
                HelpApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Read once here, so later provider changes are not seen by this instance.
        gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openLocationSettings(Context context, View view) {

        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$LocationSettingsActivity");
        intent.setComponent(cn);
        // NEW_TASK is required when context is not an activity, because such a context cannot
        // start an activity otherwise.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.safeStartActivity(context, intent);

    }

    public static void openWifiSettings(Context context, View view) {

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts only when some activity resolves the intent, so on a device without a Wi-Fi
        // settings screen nothing happens.
        if (intent.resolveActivityInfo(context.getPackageManager(),
                PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        }
    }

    public static void openSettings(Context context, View view) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.safeStartActivity(context, intent);
    }

    public void show(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_quick_test, null);
        // The width is adjusted before show, and the views are looked up after it, from the dialog
        // rather than from contentView.
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        adjustWidth();
        dialog.show();
        titleView = dialog.findViewById(butterknife.R.id.title);
        messageView = dialog.findViewById(R.id.message);
        cancelView = dialog.findViewById(R.id.dialog_cancel);
        setView = dialog.findViewById(R.id.dialog_set);

        gpsView = dialog.findViewById(R.id.tv_gps);
        wifiView = dialog.findViewById(R.id.tv_wifi);
        cellularView = dialog.findViewById(R.id.tv_cellular_network);
        cellularLayout = dialog.findViewById(R.id.rel_cellular_network);// cellular
        gpsLayout = dialog.findViewById(R.id.rel_gps);

        cancelView.setOnClickListener(this::onCancelClick);
        setView.setOnClickListener(this::onSetClick);
        gpsView.setOnClickListener(v -> openLocationSettings(context, v));
        wifiView.setOnClickListener(v -> openWifiSettings(context, v));
        // The cellular row is shown only when DiagnoseHardware reports a network available;
        // tapping it opens general settings.
        boolean isCellularshow = DiagnoseHardware.isNetworkAvailable(context);
        if (isCellularshow) {
            cellularLayout.setVisibility(View.VISIBLE);
        } else {
            cellularLayout.setVisibility(View.GONE);
        }

        boolean hasGps = DiagnoseHardware.hasGps(context);
        // With GPS hardware the row always shows; without it, the row is hidden when the network
        // provider was on and shown when it was off.
        if (hasGps) {
            gpsLayout.setVisibility(View.VISIBLE);
        } else {
            if (gpsEnabled) {
                gpsLayout.setVisibility(View.GONE);
            } else {
                gpsLayout.setVisibility(View.VISIBLE);
            }
        }
        cellularView.setOnClickListener(v -> openSettings(context, v));
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Setting dialog to null turns repeated dismiss calls into no-ops.
            dialog = null;
        }
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onSetClick(View view) {
        // With no listener set, tapping the set button does nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public final void adjustWidth() {
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 80% of the shorter screen side. In landscape 2400 by 1080 it uses the
        // height: 1080 * 0.8 = 864 pixels. In portrait 1080 by 2400 the width gives the same 864.
        if (dm.heightPixels < dm.widthPixels) {
            params.width = (int) (display.getHeight() * 0.8);
        } else {
            params.width = (int) (display.getWidth() * 0.8);
        }
        dialog.getWindow().setAttributes(params);
    }

    public interface OnDialogClickListener {
        void onClick(View view);
    }

}
