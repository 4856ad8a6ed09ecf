package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.R;

/**
 * Welcome note of the middle version's HomeActivity on a first start; confirming it marks the
 * first start done (the same flag the guide sets when it completes).
 */
public class FirstRunDialog {
    public static final String KEY_FIRST_RUN_DONE = "OPEN_APP_FOR_THE_FIRST_TIME_V628";

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.str_first_run_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceHelper.putBoolean(KEY_FIRST_RUN_DONE, true);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
