/*
 * Shared static helpers for the hardware diagnostics screens. They keep each DiagnoseItem's last
 * result and check time in two SharedPreferences files keyed by the enum name, and map items to
 * numbered string and drawable resources. They also play the test sound or the microphone
 * recording, and show the result and failure dialogs, which report the user's choice by posting
 * CheckDone and FailureDialogClick events on the default EventBus. Choosing "no" in the result
 * dialog leads straight into the failure dialog, whose positive button opens SolutionActivity with
 * the item's title as the keyword. The remaining methods read connectivity and telephony state to
 * describe the cellular network.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.SolutionActivity;
import unnamed.DiagnoseHardware;
import unnamed.DiagnoseHardware.CheckResult;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.child.CellularNetwork.CellularNetworkInfo;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.event.FailureDialogClick;
import com.lenovo.serviceit.diagnose.event.FailureDialogClick.ButtonType;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import unnamed.CustomDialog;
import unnamed.CustomDialog.DialogBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Holds no instance state: every member is static, and each method takes the Context it needs to
 * reach resources, preferences or system services.
 */
public class Utils {
    /**
     * Log tag for the Logger calls made on playback setup errors and while reading cellular
     * network details.
     */
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Builds the path of a file under the app's private files directory, in a "record" subfolder.
     * playCheckRingtone plays exactly this path for the Microphone item, so the recording must be
     * written here under the same name.
     */
    public static String getRecordPath(Context context){
        String dir = context.getApplicationContext().getFilesDir().getAbsolutePath();
        return dir + "/record/recordFile.3gp";
    }

    /**
     * Returns the folder that holds the getRecordPath file, without the file name. Nothing here
     * checks that the folder exists or creates it.
     */
    public static String getRecordAbsPath(Context context) {
        String dir = context.getApplicationContext().getFilesDir().getAbsolutePath();
        return dir + "/record";
    }

    /**
     * Wipes every stored result at once, after which getCheckResult returns the first CheckResult
     * constant for every item. Stored check times live in a separate file and are left untouched.
     */
    public static void clearCheckResult(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("check_result", Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Writes to the same "check_result" file that getCheckResult reads and clearCheckResult
     * empties.
     */
    public static void setCheckResult(Context context, DiagnoseItem type, CheckResult result) {
        SharedPreferences prefs = context.getSharedPreferences("check_result", Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        // The key is the enum constant's name and the value is its ordinal, so renaming a
        // DiagnoseItem or reordering CheckResult leaves earlier saved entries unreadable or
        // misread. commit() writes synchronously, so the value is stored when this returns.
        edit.putInt(type.toString(), result.ordinal());
        edit.commit();
    }
    

    /**
     * Reads the stored ordinal and maps it back through CheckResult.values(). An item with no
     * entry defaults to ordinal 0, so it reports the first CheckResult constant. A stored number
     * outside the enum's range would throw ArrayIndexOutOfBoundsException here.
     */
    public static CheckResult getCheckResult(Context context, DiagnoseItem type) {
        SharedPreferences prefs = context.getSharedPreferences("check_result", Context.MODE_PRIVATE);
        return CheckResult.values()[prefs.getInt(type.toString(), 0)];
    }

    /**
     * Stores the caller's string unchanged in the separate "check_time" file. The format of the
     * time is decided entirely by the caller, and clearCheckResult does not remove these entries.
     */
    public static void setCheckTime(Context context, DiagnoseItem type, String checkTime) {
        SharedPreferences prefs = context.getSharedPreferences("check_time", Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putString(type.toString(), checkTime);
        edit.commit();
    }

    /**
     * Returns an empty string when no time has been stored for this item.
     */
    public static String getCheckTime(Context context, DiagnoseItem type) {
        SharedPreferences prefs = context.getSharedPreferences("check_time", Context.MODE_PRIVATE);
        return prefs.getString(type.toString(), "");
    }

    /**
     * startSolutionActivity passes this id straight to getString, so a 0 id (no matching "tv_text"
     * resource) makes that call throw Resources.NotFoundException.
     */
    public static int getTitleIdByType(Context context, DiagnoseItem type) {
        // The string resource is looked up by name from the type's ordinal plus one, e.g. the
        // first DiagnoseItem gives "tv_text1". DiagnoseItem order must match the numbering of
        // these resources. getIdentifier returns 0 when no resource has that name.
        return context.getResources().getIdentifier("tv_text" + String.valueOf((type.ordinal() + 1)), "string", context.getPackageName());
    }

    /**
     * Returns 0 when no drawable with the built name exists, and the caller is left to handle
     * that.
     */
    public static int getIconIdByType(Context context, DiagnoseItem type) {
        // Same ordinal-based naming as the title, e.g. the third DiagnoseItem gives
        // "self_spears_icon3". The drawable numbering must follow DiagnoseItem order.
        return context.getResources().getIdentifier("self_spears_icon" + String.valueOf((type.ordinal() + 1)), "drawable",
                context.getPackageName());
    }

    /**
     * Plays one sound for a check and then calls completeListener, which may be null. The listener
     * is called either from the setup-error path or after playback finishes, so callers can
     * continue their flow from that callback alone.
     */
    public static void playCheckRingtone(final Context context, final OnCompletionListener completeListener,final DiagnoseItem type) {
        // A new player is created for each call and is released in exactly one of two places: the
        // catch block or the completion listener.
        final MediaPlayer player = new MediaPlayer();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The alarm stream is the default for every item. Only Receiver switches it below.
        int streamType = AudioManager.STREAM_ALARM;
        try {
            // Microphone replays the user's own recording; every other item plays the bundled
            // check sound.
            if (type == DiagnoseItem.Microphone) {
                player.setDataSource(getRecordPath(context));
            } else {
                // The raw resource sits inside the package file, so its start offset and length
                // must be passed along with the descriptor. The finally block closes the
                // AssetFileDescriptor whether or not setDataSource succeeds.
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(
                        R.raw.hardware_check_sound);
                try {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            }
            // The receiver check plays on the voice-call stream instead of the alarm stream.
            if (type == DiagnoseItem.Receiver) {
                streamType = AudioManager.STREAM_VOICE_CALL;
            }
            // Raises the chosen stream's system volume to its maximum. This is a device-wide
            // change that nothing in this method restores afterwards.
            audioManager.setStreamVolume(streamType,audioManager.getStreamMaxVolume(streamType),AudioManager.FLAG_ALLOW_RINGER_MODES);
            player.setAudioStreamType(streamType);
            // prepare is synchronous and blocks the calling thread until the source is ready or an
            // exception is thrown.
            player.prepare();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            // On any setup failure the player is released and the listener is still called, with
            // that already released player. The caller's flow therefore continues as if playback
            // had ended, but the MediaPlayer it receives must not be used.
            Logger.e(TAG, "exception : ", e);
            player.release();
            if (completeListener != null) {
                completeListener.onCompletion(player);
            }
            return;
        }
        // Registered after prepare, and completion only fires once start has run. Once playback
        // has started, this listener is the only place the player is released.
        player.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                if (completeListener != null) {
                    completeListener.onCompletion(mp);
                }
            }
        });
        player.setLooping(false);
        // Sets the player's own left and right gain to full. This gain applies on top of the
        // stream volume raised above.
        player.setVolume(1.0f, 1.0f);
        player.start();
    }

    /**
     * dialog will be displayed when check is finished, to let user give their
     * choice. yes means they think the device works fine, no means it still
     * has a problem.
     *
     * @param context
     * @param type     the diagnostics type select
     */
    public static void showResultDianlog(final Context context, final DiagnoseItem type,
                                         final OnClickListener retryListener) {
        // The dialog cannot be cancelled, so the user has to answer yes or no, and each answer
        // posts exactly one CheckDone event.
        DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setTitle(getDialogTitleByType(context, type));
        builder.setCancelable(false);
        // Only Speaker, Receiver, Microphone, Display and BackLight have a result message. Any
        // other item shows an empty message.
        builder.setMessage(getResultDialogMessageByType(context, type));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The event is posted before the analytics call, so subscribers learn the result
                // even if analytics reporting is slow.
                EventBus.getDefault().post(new CheckDone(type, CheckResult.Success));
                GAUtils.sendGAEvent(context.getApplicationContext(), "Success", "Hardware Diagnostics",
                        String.valueOf(type) + "/Yes", null);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After posting the failure, the failure dialog is opened right away. The wrapper
                // listener forwards only when retryListener is non-null, but the wrapper itself is
                // never null, so the failure dialog always shows its check-again button when
                // reached from here.
                EventBus.getDefault().post(new CheckDone(type, CheckResult.Failure));
                GAUtils.sendGAEvent(context.getApplicationContext(), "Fail", "Hardware Diagnostics",
                        String.valueOf(type) + "/No", null);
                showFailureDialog(context, type, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (retryListener != null) {
                            retryListener.onClick(dialog, which);
                        }
                    }
                });
            }
        });
        builder.show();
    }

    /**
     * Shows up to three buttons for a failed check. Each button posts a FailureDialogClick that
     * carries its ButtonType, so subscribers can tell which choice was made.
     */
    public static void showFailureDialog(final Context context, final DiagnoseItem type,
                                         final OnClickListener retryListener) {
        DialogBuilder b = new CustomDialog.DialogBuilder(context);
        b.setTitle(getDialogTitleByType(context, type));
        b.setCancelable(false);
        b.setMessage(getErrorMessageByType(context, type));
        // Posts the Positive event first, then opens the solution screen for this item.
        b.setPositiveButton(R.string.hardware_find_repair_station, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new FailureDialogClick(type, ButtonType.Positive));
                startSolutionActivity(context, type);
            }
        });
        // The check-again button is added only when a retry listener is given. Without one, the
        // dialog has just the repair-station and close buttons.
        if (retryListener != null) {
            b.setNeutralButton(R.string.hardware_check_again, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Order on retry: the Neutral event is posted, then the caller's retry runs,
                    // then analytics is sent.
                    EventBus.getDefault().post(new FailureDialogClick(type, ButtonType.Neutral));
                    if (retryListener != null) {
                        retryListener.onClick(dialog, which);
                    }
                    GAUtils.sendGAEvent(context.getApplicationContext(), "Check again", "Hardware Diagnostics",
                            String.valueOf(type) + "/Check again", null);
                }
            });
        }
        // Close does nothing but post the Negative event.
        b.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new FailureDialogClick(type, ButtonType.Negative));
            }
        });
        b.show();
    }

    /**
     * Starts the activity from the application context rather than from an Activity. Android
     * requires FLAG_ACTIVITY_NEW_TASK in that case and throws otherwise, which is why the flag is
     * added. The "keyword" extra carries the item's localized title text, looked up through
     * getTitleIdByType, and "toSolution" is fixed at 1.
     */
    private static void startSolutionActivity(Context context, DiagnoseItem type) {
        Intent intent = new Intent(context.getApplicationContext(), SolutionActivity.class);
        intent.putExtra("keyword", context.getString(getTitleIdByType(context, type)));
        intent.putExtra("toSolution", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
        GAUtils.sendGAEvent(context.getApplicationContext(), "Find solution", "Hardware Diagnostics",
                String.valueOf(type) + "/Find solution", null);
    }

    /**
     * Uses an explicit per-item mapping rather than the ordinal naming of getTitleIdByType. An
     * item not listed here, including any constant added to DiagnoseItem later, gets an empty
     * title.
     */
    private static String getDialogTitleByType(Context mContext,
                                               DiagnoseItem type) {
        String strTitle = "";
        switch (type) {
            case Speaker:
                strTitle = mContext.getString(R.string.hardware_speaker_check);
                break;
            case Receiver:
                strTitle = mContext.getString(R.string.hardware_receiver_check);
                break;
            case Microphone:
                strTitle = mContext.getString(R.string.hardware_micro_check);
                break;
            case Vibration:
                strTitle = mContext.getString(R.string.hardware_vibrator_check);
                break;
            case RearCamera:
                strTitle = mContext.getString(R.string.hardware_camera_back_check);
                break;
            case FrontCamera:
                strTitle = mContext.getString(R.string.hardware_camera_front_check);
                break;
            case Display:
                strTitle = mContext.getString(R.string.hardware_display_screen_check);
                break;
            case BackLight:
                strTitle = mContext.getString(R.string.hardware_back_light_check);
                break;
            case TouchScreen:
                strTitle = mContext.getString(R.string.hardware_touch_screen_check);
                break;
            case MultiTouch:
                strTitle = mContext.getString(R.string.hardware_multitouch_check_title);
                break;
            case Battery:
                strTitle = mContext.getString(R.string.hardware_charge_check_title);
                break;
            case ProximitySensor:
                strTitle = mContext.getString(R.string.hardware_proxi_check);
                break;
            case GravitySensor:
                strTitle = mContext.getString(R.string.hardware_gravity_check);
                break;
            case Wifi:
                strTitle = mContext.getString(R.string.hardware_wifi_check);
                break;
            case CellularNetwork:
                strTitle = mContext.getString(R.string.hardware_network_check_title);
                break;
            case Gps:
                strTitle = mContext.getString(R.string.hardware_GPS_check_title);
                break;
            case Bluetooth:
                strTitle = mContext.getString(R.string.hardware_bluetooth_check_title);
                break;
            case AudioJack:
                strTitle = mContext.getString(R.string.hardware_audiojack_check_title);
                break;
            case VolumeButton:
                strTitle = mContext.getString(R.string.hardware_volume_button_check);
                break;
            case Flash:
                strTitle = mContext.getString(R.string.hardware_flash_check_title);
                break;
            default:
                break;
        }
        return strTitle;
    }

    /**
     * Has no default case: every item except the five listed returns "", and that empty text
     * becomes the result dialog's message.
     */
    private static String getResultDialogMessageByType(Context mContext, DiagnoseItem type) {
        String strMessage = "";
        switch (type) {
            case Speaker:
                strMessage = mContext.getString(R.string.hardware_speaker_result_message);
                break;
            case Receiver:
                strMessage = mContext.getString(R.string.hardware_receiver_result_message);
                break;
            case Microphone:
                strMessage = mContext.getString(R.string.hardware_micro_result_message);
                break;
            case Display:
                strMessage = mContext.getString(R.string.hardware_display_screen_message2);
                break;
            case BackLight:
                strMessage = mContext.getString(R.string.hardware_back_light_message2);
                break;
        }

        return strMessage;
    }

    /**
     * Covers the same items as getDialogTitleByType. Any unlisted item gets an empty failure
     * message.
     */
    private static String getErrorMessageByType(Context mContext, DiagnoseItem type) {
        String strMessage = "";
        switch (type) {
            case Speaker:
                strMessage = mContext.getString(R.string.hardware_speaker_have_problem);
                break;
            case Receiver:
                strMessage = mContext.getString(R.string.hardware_receiver_have_problem);
                break;
            case Microphone:
                strMessage = mContext.getString(R.string.hardware_micro_have_problem);
                break;
            case Vibration:
                strMessage = mContext.getString(R.string.hardware_vibrator_have_problem);
                break;
            case RearCamera:
                strMessage = mContext.getString(R.string.hardware_camera_back_have_problem);
                break;
            case FrontCamera:
                strMessage = mContext.getString(R.string.hardware_camera_front_have_problem);
                break;
            case Display:
                strMessage = mContext.getString(R.string.hardware_display_screen_have_problem);
                break;
            case BackLight:
                strMessage = mContext.getString(R.string.hardware_back_light_check_no);
                break;
            case TouchScreen:
                strMessage = mContext.getString(R.string.hardware_touch_screen_have_problem);
                break;
            case MultiTouch:
                strMessage = mContext.getString(R.string.hardware_multitouch_check_no);
                break;
            case Battery:
                strMessage = mContext.getString(R.string.hardware_charge_have_problem);
                break;
            case ProximitySensor:
                strMessage = mContext.getString(R.string.hardware_proxi_have_problem);
                break;
            case GravitySensor:
                strMessage = mContext.getString(R.string.hardware_gravity_have_problem);
                break;
            case Wifi:
                strMessage = mContext.getString(R.string.hardware_wifi_have_problem);
                break;
            case CellularNetwork:
                strMessage = mContext.getString(R.string.hardware_network_check_no);
                break;
            case Gps:
                strMessage = mContext.getString(R.string.hardware_GPS_check_no);
                break;
            case Bluetooth:
                strMessage = mContext.getString(R.string.hardware_bluetooth_check_no);
                break;
            case AudioJack:
                strMessage = mContext.getString(R.string.hardware_audiojack_check_no);
                break;
            case VolumeButton:
                strMessage = mContext.getString(R.string.hardware_volume_button_check_no);
                break;
            case Flash:
                strMessage = mContext.getString(R.string.hardware_flash_check_no);
                break;
            default:
                break;
        }
        return strMessage;
    }

    /**
     * Returns true as soon as any reported network is TYPE_MOBILE, whether or not it is connected,
     * so this tests that the hardware is present rather than that it is usable. A null array gives
     * false.
     */
    public static boolean isCellularNetworkSupported(final Context context) {
        boolean result = false;
        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = connectionManager.getAllNetworkInfo();
        if (infos != null) {
            for (NetworkInfo info : infos) {
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Walks the networks in the order the system reports them and returns the type of the first
     * connected one. For example, with only Wi-Fi connected it returns
     * ConnectivityManager.TYPE_WIFI (1). It returns -1 when nothing is connected or the array is
     * null.
     */
    public static int getCurrentNetworkType(final Context context) {
        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = connectionManager.getAllNetworkInfo();
        if (infos != null) {
            for (NetworkInfo info : infos) {
                if (info.isConnected()) {
                    return info.getType();
                }
            }
        }
        return -1;
    }

    /**
     * Fills the fields only when the active network is mobile. For Wi-Fi, or when there is no
     * active network, the object comes back with whatever its constructor set.
     */
    public static CellularNetworkInfo getCellularNetworkInfo(final Context context) {
        CellularNetworkInfo info = new CellularNetworkInfo();

        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                boolean isConnected = networkInfo.isConnected();
                Logger.d(TAG, "mobile connect: " + isConnected);
                // status holds localized display text, not a boolean, and so does isroaming below.
                info.status = context.getString(isConnected ? R.string.hardware_network_check_statusyes
                        : R.string.hardware_network_check_statusno);
                info.isroaming = context
                        .getString(networkInfo.isRoaming() ? R.string.hardware_network_check_isroaming_on
                                : R.string.hardware_network_check_isroaming_off);
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                int type = tm.getNetworkType();
                // Network type codes 0 to 15 index straight into DiagnoseHardware.networkTypeNames, so that list
                // needs at least 16 entries in TelephonyManager code order. Any code above 15
                // gives an empty type string.
                info.type = type <= 15 ? DiagnoseHardware.networkTypeNames[type] : "";
                // This is the name of the SIM's operator as reported by TelephonyManager, which
                // can differ from the network currently serving the device.
                info.operator = tm.getSimOperatorName();
                // strength holds a typical speed range for the connection's subtype, not a signal
                // measurement. Note that it uses NetworkInfo's subtype, while type above comes
                // from TelephonyManager.
                info.strength = networkStrength(networkInfo, context);

            }
        } else {
            Logger.d(TAG, "network info is null: ");

        }
        return info;
    }

    /**
     * Maps the connection subtype to a fixed nominal speed range followed by a localized unit. For
     * example, NETWORK_TYPE_LTE gives "10+ " plus the Mbps string. Subtypes not listed, such as
     * NETWORK_TYPE_UNKNOWN, return an empty string.
     */
    private static String networkStrength(final NetworkInfo networkInfo, Context context) {
        String result = "";
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                result = "50-100 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                result = "14-64 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                result = "50-100 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                result = "1-2 " + context.getString(R.string.Mbps);
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                result = "400-1000 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                result = "600-1400 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                result = "5 " + context.getString(R.string.Mbps);
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                result = "100 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                result = "2-14 " + context.getString(R.string.Mbps);
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                result = "700-1700 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                result = "10-20 " + context.getString(R.string.Mbps);
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                result = "1-23 " + context.getString(R.string.Mbps);
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                result = "25 " + context.getString(R.string.Kbps);
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                result = "10+ " + context.getString(R.string.Mbps);
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                result = "400-7000 " + context.getString(R.string.Kbps);
                break;
        }
        return result;
    }

}
