/*
 * Builds and shows a new AlertDialog each time show is called and keeps it in dialog; the positive
 * button opens the system location settings, and the negative one passes its own button view to
 * the listener set through setOnDismissListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.R;

/**
 * Asks to switch location services on (Wi-Fi and Bluetooth scans need them). Cancel dismisses it
 * and tells the listener.
 */
public class LocationServiceDialog {
    public AlertDialog dialog;
    public OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss(View v);
    }

    public void show(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.location_service_title)
                .setMessage(R.string.location_service_message)
                .setPositiveButton(R.string.location_service_open, (d, which) ->
                        IntentUtils.safeStartActivity(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    // The listener is read when Cancel is clicked, so it may be set before or
                    // after show; with none set, the dialog just closes as AlertDialog buttons do.
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(dialog.getButton(which));
                    }
                })
                .show();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }
}
