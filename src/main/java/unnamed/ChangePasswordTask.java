/*
 * Runs a password change for the account in ChangePasswordCompleteActivity off the main thread.
 * onPreExecute reads the new password and shows a progress dialog. doInBackground calls
 * AccountApi.changePassword and, on code 0, signs in again with the new password. onPostExecute
 * dismisses the dialog and reacts to the code. The activity's static accessors supply the getTgt
 * value and the account name at each step.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordCompleteActivity;

public class ChangePasswordTask extends AsyncTask<Void, Void, Integer> {

    public String password;
    public final ChangePasswordCompleteActivity activity;

    public ChangePasswordTask(ChangePasswordCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // The password is read here on the UI thread, because doInBackground must not touch the
        // EditText.
        password = ChangePasswordCompleteActivity.getPasswordEditText(activity).getText().toString();
        ProgressDialogUtil.show(activity,
                UssUtils.getResourceId(activity,
                        "string",
                        "com_lenovo_lsf_string_modifying_password"));
    }

    @Override
    public Integer doInBackground(Void... voids) {
        Integer retCode = AccountApi.changePassword(activity, ChangePasswordCompleteActivity.getTgt(activity), password, ChangePasswordCompleteActivity.getAccountName(activity));
        if (retCode == 0) {
            // The sign-in type is looked up under the "Signintype" key, with the account name
            // passed as the other argument; a null result falls back to type 0.
            String signInType = Preferences.getInstance().getString(activity, "Signintype", ChangePasswordCompleteActivity.getAccountName(activity));
            LoginResultInfo ret = AccountApi2.login(activity,
                    ChangePasswordCompleteActivity.getAccountName(activity),
                    password,
                    signInType == null ? 0 : Integer.valueOf(signInType),
                    false,
                    null);
            // A failed re-login is only logged, and the task still returns the password change
            // code.
            if (ret.errFlag) {
                AccountSdkLogger.logDebug("ChangePasswordCompleteActivity", "login error = " + ret.getErrorMessage());
            }
        }

        return retCode;
    }

    @Override
    public void onPostExecute(Integer retCode) {
        ProgressDialogUtil.dismiss();
        // Clears the activity's reference to this task so that another change can be started.
        ChangePasswordCompleteActivity.setChangePasswordTask(activity, null);
        int errorCode = retCode;
        // Code 0 sets result 4, shows a toast and closes the activity; 101 shows the login error
        // dialog; any other code shows the generic failure dialog.
        switch (errorCode) {
            case 0:
                activity.setResult(4);

                Context context = activity;
                Toast.makeText(context,
                        context.getString(UssUtils.getResourceId(context, "string",
                                "com_lenovo_lsf_change_string_completed")), Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            case 101:
                UssUtils.showErrorDialog(activity, "com_lenovo_lsf_lenovouser_login_error2");
                return;
            default:
                UssUtils.showErrorDialog(activity, "string_chang_password_failure");
                return;
        }
    }
}
