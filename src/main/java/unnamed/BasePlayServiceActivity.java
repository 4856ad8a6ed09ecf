/*
 * A diagnose check item that tests playback through PlayService. start launches the service with
 * the item's ordinal and opens a progress dialog, and the onEventMainThread handlers drive what
 * follows. Playback-stopped and error events close the progress dialog, and a retry event starts
 * again. A callback event for this same item closes the dialog and shows a check dialog whose
 * button restarts the item. getStatus always reports Normal.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.service.PlayService;

import java.util.List;

public abstract class BasePlayServiceActivity extends BaseCheckItem {

    /**
     * Set only by showProgress, so it stays null until the service has actually been started.
     */
    public CustomDialog.DialogBuilder progressDialog;

    public BasePlayServiceActivity(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public void start() {
        startPlayService();
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        return DiagnoseHardware.ItemStatus.Normal;
    }

    public void dismissProgress() {
        // context must be an Activity; once that activity is destroyed, the dismiss is skipped.
        if (!((Activity) context).isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    /**
     * True only if a running process has this package's name and an importance of at most 100, the
     * foreground level; a null or empty process list gives false.
     */
    public final boolean isAppInForeground() {
        boolean found = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.isEmpty()) {
            return found;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance <= 100) {
                return true;
            }
        }
        return found;
    }

    public void startPlayService() {
        // From Android O on, the platform refuses to start services from the background, so the
        // service is started then only while the app is in the foreground; otherwise nothing runs
        // and no progress dialog appears.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || isAppInForeground()) {
            Intent service = new Intent(context.getApplicationContext(), PlayService.class);
            // PlayService receives the item as its enum ordinal under "type".
            service.putExtra("type", diagnoseItem.ordinal());
            context.startService(service);
            showProgress();
        }
    }

    public void showProgress() {
        progressDialog = CustomDialog.createProgressBuilder(context, R.string.play_text);
    }

    public void onEventMainThread(final PlaybackStoppedEvent event) {
        dismissProgress();
    }

    public void onEventMainThread(final CallbackHolder message) {
        DiagnoseHardware.DiagnoseItem item = message.callback;

        //检查触发的用例与 注册的不一样
        if (diagnoseItem != item) {
            //非本项不接收
            return;
        }
        item.toString();

        dismissProgress();
        // The dialog's button reruns the whole item through start, which launches the service
        // again.
        DialogHelper.showCheckDialog(context, diagnoseItem, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int what) {
                start();

            }
        });

    }

    /**
     * A retry restarts regardless of which item raised it, since no item check is made here.
     */
    public void onEventMainThread(final RetryEvent event) {
        start();
    }

    public void onEventMainThread(final ErrorEvent event) {
        dismissProgress();
    }
}
