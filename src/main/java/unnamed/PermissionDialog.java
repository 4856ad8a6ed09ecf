/*
 * Shows a dialog that tells the user to grant a named Android permission in the system settings,
 * with a cancel button and a button that opens this app's details screen. show builds the dialog,
 * fills the message with a label from getPermissionLabel, sizes the window with fitDialogWidth and
 * wires both buttons. getPermissionLabel and fitDialogWidth both read the dialog field, so they
 * work only between show and dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

public class PermissionDialog {
    public TextView settingsButton;
    public Dialog dialog;
    public TextView cancelButton;

    /**
     * The order matters: dialog is assigned before the message is built because getPermissionLabel
     * reads dialog.getContext(), and the button IDs can be found only after setContentView. Each
     * call creates a new Dialog and overwrites the field.
     */
    public void show(Context context, String permission) {
        View permissionsDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_settings, null);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(true);
        final TextView description = permissionsDialogView.findViewById(R.id.message);

        // The string resource is a format string whose single argument receives the permission
        // label.
        description.setText(String.format(dialog.getContext().getResources()
                        .getString(R.string.permission_set_permission_in_setting),
                getPermissionLabel(permission)));
        dialog.setContentView(permissionsDialogView);
        fitDialogWidth();
        dialog.show();

        cancelButton = dialog.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);

        settingsButton = dialog.findViewById(R.id.dialog_set);
        settingsButton.setText(settingsButton.getText().toString());
        // The lambda captures the Context given to show, and the settings screen is started from
        // it.
        settingsButton.setOnClickListener(v -> onSettingsClick(context, v));
    }

    /**
     * Clearing the field turns repeat calls into no-ops.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Both location permissions give the same label. Any other string, such as a storage
     * permission, falls back to the generic group label. A null permission throws
     * NullPointerException in the switch.
     */
    public final String getPermissionLabel(String permission) {
        HelpApp.getInstance();
        switch (permission) {
            case "android.permission.ACCESS_FINE_LOCATION":
                return dialog.getContext().getString(R.string.permission_location_permission);

            case "android.permission.ACCESS_COARSE_LOCATION":
                return dialog.getContext().getString(R.string.permission_location_permission);

            case "android.permission.READ_PHONE_STATE":
                return dialog.getContext().getString(R.string.permission_phone_permission);

            case "android.permission.CAMERA":
                return dialog.getContext().getString(R.string.permission_camera_permission);

            case "android.permission.RECORD_AUDIO":
                return dialog.getContext().getString(R.string.permission_microphone_permission);

            default:
                return dialog.getContext().getString(R.string.permission_permissions_group);

        }
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onSettingsClick(Context context, View view) {
        // Opens the system app-details screen for the package that AppUtils reports, then closes
        // this dialog.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", AppUtils.getPackageName(context), null);
        intent.setData(uri);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * Sets the window width to 80% of the shorter screen side. For example, 1080x2340 in portrait
     * gives 864, and 2340x1080 in landscape also gives 864.
     */
    public final void fitDialogWidth() {
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // Use 80% of the shorter screen side
        if (outMetrics.widthPixels > outMetrics.heightPixels) {
            lp.width = (int) (display.getHeight() * 0.8);
        } else {
            lp.width = (int) (display.getWidth() * 0.8);
        }


        dialog.getWindow().setAttributes(lp);
    }
}
