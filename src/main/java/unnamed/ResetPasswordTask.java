/*
 * Resets a forgotten password in the background and acts on the numeric result code. onPreExecute
 * copies the password field's text into the activity's stored password and shows a progress
 * dialog. doInBackground sends the user name, verification code, that password and "+86" to
 * AccountApi.findPassword. onPostExecute clears the task reference, dismisses the dialogs and
 * branches on the code.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.FindPasswordFinalActivity;

public class ResetPasswordTask extends AsyncTask<Void, Void, Integer> {
    public final FindPasswordFinalActivity activity;

    public ResetPasswordTask(FindPasswordFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(Void... voids) {

        // The password sent here is the one copied in onPreExecute, which finishes on the UI
        // thread before this call.
        return AccountApi.findPassword(activity, FindPasswordFinalActivity.getUserName(activity), 2,
                FindPasswordFinalActivity.getVerifyCode(activity), FindPasswordFinalActivity.getPassword(activity), "+86");
    }

    @Override
    public void onPostExecute(Integer result) {

        FindPasswordFinalActivity.setFindPasswordTask(activity, null);
        ProgressDialogUtil.dismiss();
        // Both the progress dialog and the activity's own dialog are closed before any branch.
        FindPasswordFinalActivity.getDialog(activity).dismiss();
        // Unboxing means a null result would throw NullPointerException here.
        int resultCode = result;
        if (resultCode == 0) {
            // On success, either the credentials go back to the caller with result code 3, or the
            // activity handles the reset itself.
            if (FindPasswordFinalActivity.isReturnToCaller(activity)) {

                Intent data = new Intent();

                data.putExtra("UserName", FindPasswordFinalActivity.getUserName(activity));
                data.putExtra("Password", FindPasswordFinalActivity.getPassword(activity));
                activity.setResult(3, data);
                activity.finish();
            } else {

                FindPasswordFinalActivity.onPasswordReset(activity);
            }
        } else if (resultCode == 103) {
            FindPasswordFinalActivity.showError(activity, UssUtils.getResourceId(activity, "string", "com_lenovo_lsf_string_no_account"));
        } else if (resultCode == 140) {
            // Code 140 returns the password under "pwd" with result code 140, as the binding task
            // does for USS-0140.
            Intent setIntent = new Intent();
            setIntent.putExtra("pwd", FindPasswordFinalActivity.getPassword(activity));
            activity.setResult(140, setIntent);
            activity.finish();
        } else if (resultCode == 111) {
            FindPasswordFinalActivity.showError(activity, UssUtils.getResourceId(activity, "string", "com_lenovo_lsf_string_invalid_account"));
        } else if (resultCode == 135) {
            FindPasswordFinalActivity.showError(activity, UssUtils.getResourceId(activity, "string", "com_lenovo_lsf_string_invalid_param_request"));
        } else if (resultCode == 151) {
            FindPasswordFinalActivity.showError(activity, UssUtils.getResourceId(activity, "string", "com_lenovo_lsf_string_repeated_request_failed"));
        } else {
            // Any other code, such as 105, shows the generic failure message.
            FindPasswordFinalActivity.showError(activity, UssUtils.getResourceId(activity, "string", "com_lenovo_lsf_string_get_back_password_failed"));
        }
    }

    @Override
    public void onPreExecute() {

        // The field's text is read before the worker starts, because the background call uses only
        // the stored value.
        FindPasswordFinalActivity.setPassword(activity, FindPasswordFinalActivity.getPasswordEdit(activity).getText().toString());
        ProgressDialogUtil.show(activity, activity.getStringByName("realname_authing"));
    }
}
