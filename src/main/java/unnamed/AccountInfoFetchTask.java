package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

/**
 * After a login for a calling app: fetches the service ticket for the request id (params[0]) and
 * hands it to the login screen.
 */
public class AccountInfoFetchTask extends AsyncTask<String, Void, LoginResult> {
    public final PsLoginActivity activity;
    public final String userName;

    public AccountInfoFetchTask(PsLoginActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public LoginResult doInBackground(String... params) {
        return AccountApi2.getLoginResult(activity, params[0], Preferences.getInstance().getString(activity, "TgtData", userName),
                PsLoginActivity.getCallPackageName(activity), PsLoginActivity.getAppPackageName(activity),
                PsLoginActivity.getAppSign(activity));
    }

    @Override
    public void onPostExecute(LoginResult result) {
        ProgressDialogUtil.dismissProgress();
        activity.handleLoginResult(result.isSuccess(), result);
    }
}
