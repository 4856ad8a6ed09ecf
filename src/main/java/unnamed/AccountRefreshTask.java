package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepForth;

/**
 * After the account name changed: the ticket saved for the old name is dropped, and the screen
 * closes with RESULT_OK so that the caller signs in again.
 */
public class AccountRefreshTask extends AsyncTask<Void, Void, Void> {
    public final UpdateAccountNameActivityStepForth activity;

    public AccountRefreshTask(UpdateAccountNameActivityStepForth activity, UpdateAccountNameTag tag) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        AccountApi2.logout(activity, UpdateAccountNameActivityStepForth.getAccountName(activity), false);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
