/*
 * Logs the user out for the account-binding screen in the background, then sends them to the login
 * screen. doInBackground performs the logout call off the main thread. onPostExecute runs back on
 * the main thread: it clears the activity's stored reference to this task, starts the login
 * activity with an extra taken from the binding activity, and finishes the binding activity.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.PreAccountBindingActivity;
import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class LogoutTask extends AsyncTask {

    public final PreAccountBindingActivity activity;

    public LogoutTask(PreAccountBindingActivity preAccountBindingActivity) {
        activity = preAccountBindingActivity;
    }

    @Override
    public Object doInBackground(Object[] postData) {
        AccountSdkLogger.logDebug("RealnameAuthActivity", "user choosed logout");
        AccountApi2.logout(activity, PreAccountBindingActivity.getRealmId(activity), true);

        // onPostExecute does not read this value; it only marks completion.
        return Integer.valueOf(0);
    }

    @Override
    public void onPostExecute(Object result) {
        PreAccountBindingActivity.setLogoutTask(activity, null);

        Intent intent = new Intent(activity, PsLoginActivity.class);
        intent.putExtra("", PreAccountBindingActivity.getLoginExtra(activity));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onPreExecute() {
    }

    /* synthetic constructor */
    public LogoutTask(PreAccountBindingActivity preAccountBindingActivity, PreAccountTextWatcher preAccountTextWatcher2) {
        // Delegates to the one-argument constructor; the watcher argument is not used.
        this(preAccountBindingActivity);
    }
}
