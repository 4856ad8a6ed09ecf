/*
 * Maps each hardware test item and category to its string and icon resources, reads stored
 * results, and builds the dialogs through which the user reports a result. showCheckDialog asks
 * whether a test passed and posts the answer with postResult. A No answer leads on to
 * showFailureDialog, which posts the button pressed and may open the service providers or rerun
 * the test. Both dialogs are built with setCancelable(false), so back or an outside tap does not
 * close them and the user has to press a button.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import de.greenrobot.event.EventBus;

/**
 * Texts, icons and stored results of the hardware tests, and the dialogs that ask the user for a
 * test's result. Results go out on EventBus as SelectionEntry; failure dialog buttons as
 * StatusEvent.
 */
public class DialogHelper {

    /**
     * Uses the same description that DiagnoseResultInfo stores for the item.
     */
    public static String getOptionName(DiagnoseHardware.DiagnoseItem item) {
        return DiagnoseHardware.describeItem(item);
    }

    /**
     * The result last stored for the item (HardwareTestItem stores the CheckResult ordinal), None
     * when never tested.
     */
    public static DiagnoseHardware.CheckResult getCheckResult(DiagnoseHardware.DiagnoseItem item) {
        // The key joins a fixed prefix and item.toString(), so each item reads its own key.
        // Because ordinals are stored, reordering the CheckResult constants changes what earlier
        // stored values mean.
        int ordinal = HelpPreferences.getInt2("diagnose_result_" + item.toString());
        DiagnoseHardware.CheckResult[] results = DiagnoseHardware.CheckResult.values();
        // A stored 2 gives values()[2]; any number outside 0 to values().length - 1, such as -1,
        // gives None instead of an index error.
        return ordinal >= 0 && ordinal < results.length ? results[ordinal] : DiagnoseHardware.CheckResult.None;
    }

    public static boolean isNfcSupported() {
        // Both the NFC feature flag and a non-null default adapter are required; a device that
        // declares the feature but has no adapter reports false.
        return HelpApp.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)
                && NfcAdapter.getDefaultAdapter(HelpApp.getInstance()) != null;
    }

    /**
     * True when the SIM in the given slot is ready.
     */
    public static boolean isSimReady(Context context, int slot) {
        // slot is the SIM slot index passed to getSimState; a missing telephony service counts as
        // not ready.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY;
    }

    public static int getTitleRes(DiagnoseHardware.DiagnoseCategory category) {
        // Every category not named here gets the battery title.
        switch (category) {
            case Audio:
                return R.string.hardware_group_audio;
            case Imaging:
                return R.string.hardware_group_imaging;
            case Sensors:
                return R.string.hardware_group_sensors;
            case Hardware:
                return R.string.hardware_group_hardware;
            case Network:
                return R.string.hardware_group_network;
            default:
                return R.string.hardware_group_battery;
        }
    }

    public static int getIconRes(DiagnoseHardware.DiagnoseCategory category) {
        // Follows the same cases as the category getTitleRes, so a category without its own case
        // shows the battery icon.
        switch (category) {
            case Audio:
                return R.drawable.ic_hardware_group_audio;
            case Imaging:
                return R.drawable.ic_hardware_group_imaging;
            case Sensors:
                return R.drawable.ic_hardware_group_sensors;
            case Hardware:
                return R.drawable.ic_hardware_group_hardware;
            case Network:
                return R.drawable.ic_hardware_group_network;
            default:
                return R.drawable.ic_hardware_group_battery;
        }
    }

    public static int getIconRes(DiagnoseHardware.DiagnoseItem item) {
        // Items are grouped by kind: audio, camera, sensor and screen items share one icon per
        // kind, Battery reuses its group icon, and every other item, such as Wifi, Gps, Bluetooth
        // or NFC, gets the network icon.
        switch (item) {
            case Speaker:
            case Receiver:
            case Microphone:
            case AudioJack:
            case VolumeButton:
            case Vibration:
                return R.drawable.ic_hardware_item_audio;
            case RearCamera:
            case FrontCamera:
            case Flash:
                return R.drawable.ic_hardware_item_camera;
            case ProximitySensor:
            case GravitySensor:
                return R.drawable.ic_hardware_item_sensor;
            case Display:
            case BackLight:
            case TouchScreen:
            case MultiTouch:
                return R.drawable.ic_hardware_item_screen;
            case Battery:
                return R.drawable.ic_hardware_group_battery;
            default:
                return R.drawable.ic_hardware_item_network;
        }
    }

    public static String getTitle(Context context, DiagnoseHardware.DiagnoseItem item) {
        // Resolves the string through getTitleRes(item), so it follows that method's default.
        return context.getString(getTitleRes(item));
    }

    public static int getTitleRes(DiagnoseHardware.DiagnoseItem item) {
        // Every item listed has its own title; any item without a case gets the ping title.
        switch (item) {
            case Speaker:
                return R.string.hardware_speaker_check;
            case Receiver:
                return R.string.hardware_receiver_check;
            case Microphone:
                return R.string.hardware_micro_check;
            case Vibration:
                return R.string.hardware_vibrator_check;
            case RearCamera:
                return R.string.hardware_camera_back_check;
            case FrontCamera:
                return R.string.hardware_camera_front_check;
            case Display:
                return R.string.hardware_display_screen_check;
            case BackLight:
                return R.string.hardware_back_light_check;
            case TouchScreen:
                return R.string.hardware_touch_screen_check;
            case MultiTouch:
                return R.string.hardware_multitouch_check_title;
            case Battery:
                return R.string.hardware_charge_check_title;
            case ProximitySensor:
                return R.string.hardware_proxi_check;
            case GravitySensor:
                return R.string.hardware_gravity_check;
            case Wifi:
                return R.string.hardware_wifi_check;
            case CellularNetwork:
                return R.string.hardware_network_check_title;
            case Gps:
                return R.string.hardware_GPS_check_title;
            case Bluetooth:
                return R.string.hardware_bluetooth_check_title;
            case AudioJack:
                return R.string.hardware_audiojack_check_title;
            case VolumeButton:
                return R.string.hardware_volume_button_check;
            case Flash:
                return R.string.hardware_flash_check_title;
            case NFC:
                return R.string.hardware_nfc_check_title;
            default:
                return R.string.hardware_ping_check_title;
        }
    }

    /**
     * Question asked once a test has run; 0 for items whose test asks nothing.
     */
    public static int getResultMessageRes(DiagnoseHardware.DiagnoseItem item) {
        // Only these five items ask a follow-up question; showCheckDialog adds a message only when
        // this is non-zero.
        switch (item) {
            case Speaker:
                return R.string.hardware_speaker_result_message;
            case Receiver:
                return R.string.hardware_receiver_result_message;
            case Microphone:
                return R.string.hardware_micro_result_message;
            case Display:
                return R.string.hardware_display_screen_message2;
            case BackLight:
                return R.string.hardware_back_light_message2;
            default:
                return 0;
        }
    }

    public static int getProblemMessageRes(DiagnoseHardware.DiagnoseItem item) {
        // NFC and any other item without a case fall to the generic failure text.
        switch (item) {
            case Speaker:
                return R.string.hardware_speaker_have_problem;
            case Receiver:
                return R.string.hardware_receiver_have_problem;
            case Microphone:
                return R.string.hardware_micro_have_problem;
            case Vibration:
                return R.string.hardware_vibrator_have_problem;
            case RearCamera:
                return R.string.hardware_camera_back_have_problem;
            case FrontCamera:
                return R.string.hardware_camera_front_have_problem;
            case Display:
                return R.string.hardware_display_screen_have_problem;
            case BackLight:
                return R.string.hardware_back_light_check_no;
            case TouchScreen:
                return R.string.hardware_touch_screen_have_problem;
            case MultiTouch:
                return R.string.hardware_multitouch_check_no;
            case Battery:
                return R.string.hardware_charge_have_problem;
            case ProximitySensor:
                return R.string.hardware_proxi_have_problem;
            case GravitySensor:
                return R.string.hardware_gravity_have_problem;
            case Wifi:
                return R.string.hardware_wifi_have_problem;
            case CellularNetwork:
                return R.string.hardware_network_check_no;
            case Gps:
                return R.string.hardware_GPS_check_no;
            case Bluetooth:
                return R.string.hardware_bluetooth_check_no;
            case AudioJack:
                return R.string.hardware_audiojack_check_no;
            case VolumeButton:
                return R.string.hardware_volume_button_check_no;
            case Flash:
                return R.string.hardware_flash_check_no;
            default:
                return R.string.hardware_failed;
        }
    }

    public static void postResult(DiagnoseHardware.DiagnoseItem item, DiagnoseHardware.CheckResult result) {
        // Subscribers get a SelectionEntry pairing the item with the result; this method stores
        // nothing itself.
        EventBus.getDefault().post(new SelectionEntry(item, result));
    }

    /**
     * Asks whether the test went well. Yes reports Success; No reports Failure and opens the
     * failure dialog, whose "check again" runs retryListener.
     */
    public static AlertDialog showCheckDialog(final Context context, final DiagnoseHardware.DiagnoseItem item,
                                              final DialogInterface.OnClickListener retryListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(getTitleRes(item))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> postResult(item, DiagnoseHardware.CheckResult.Success))
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    // Failure is posted before the failure dialog opens, so subscribers have the
                    // result before the user picks what to do next.
                    postResult(item, DiagnoseHardware.CheckResult.Failure);
                    showFailureDialog(context, item, retryListener);
                });
        int message = getResultMessageRes(item);
        // 0 means the item asks no question and is not a string resource, so setMessage is skipped
        // rather than given 0.
        if (message != 0) {
            builder.setMessage(message);
        }
        // show() builds and displays the dialog and returns it, so callers can keep it and dismiss
        // it later.
        return builder.show();
    }

    /**
     * Tells the user the item has a problem. "Check again" is offered only with a retryListener.
     * Each button posts a StatusEvent; "find a repair station" also opens the service providers.
     */
    public static AlertDialog showFailureDialog(final Context context, final DiagnoseHardware.DiagnoseItem item,
                                                final DialogInterface.OnClickListener retryListener) {
        // The problem message comes from getProblemMessageRes, which has a default, so every item
        // gets a message here.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(getTitleRes(item))
                .setMessage(getProblemMessageRes(item))
                .setCancelable(false)
                .setPositiveButton(R.string.hardware_find_repair_station, (dialog, which) -> {
                    // The Positive event is posted first, then the service provider screen is
                    // opened with the dialog's context.
                    EventBus.getDefault().post(new StatusEvent(item, StatusEvent.EventStatus.Positive));
                    ServiceNavigator.openServiceProvider(context);
                })
                .setNegativeButton(R.string.close, (dialog, which) ->
                        EventBus.getDefault().post(new StatusEvent(item, StatusEvent.EventStatus.Negative)));
        // Without a retryListener the dialog has only two buttons, as when a test view's own No
        // button calls this with null.
        if (retryListener != null) {
            builder.setNeutralButton(R.string.hardware_check_again, (dialog, which) -> {
                // Neutral is posted before retryListener runs, so subscribers hear of the retry
                // before the listener does its own work.
                EventBus.getDefault().post(new StatusEvent(item, StatusEvent.EventStatus.Neutral));
                retryListener.onClick(dialog, which);
            });
        }
        return builder.show();
    }
}
