/*
 * Checks an account name off the main thread: a progress dialog is shown first, the background
 * step passes params[0] to AccountApi.checkAccountName, and the returned code picks the follow-up
 * back on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumActivity;

public class UsernameCheckTask extends AsyncTask<String, Integer, Integer> {

    public final SetSafemailOrBindPhoneNumActivity activity;

    public UsernameCheckTask(SetSafemailOrBindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        ProgressDialogUtil.show(activity, UssUtils.getLsfResourceId(activity, "string", "string_sending_captch"));
    }

    @Override
    public Integer doInBackground(String... params) {
        return AccountApi.checkAccountName(activity, params[0]);
    }

    @Override
    public void onPostExecute(Integer result) {
        // The activity's task reference is cleared before any branch runs. Codes 0 and 100 and any
        // unlisted code dismiss the dialog and show their error string, while code 103 hands off
        // to handleUsernameChecked without dismissing the dialog here.
        SetSafemailOrBindPhoneNumActivity.setUsernameCheckTask(activity, null);
        switch (result) {
            case 0:
                ProgressDialogUtil.dismiss();
                UssUtils.showErrorDialog(activity, "string_username_has_exist");
                return;
            case 100:
                ProgressDialogUtil.dismiss();
                UssUtils.showErrorDialog(activity, "string_account_pattern_is_wrong");
                return;
            case 103:
                SetSafemailOrBindPhoneNumActivity.handleUsernameChecked(activity);
                return;
            default:
                ProgressDialogUtil.dismiss();
                UssUtils.showErrorDialog(activity, "lenovouser_login_error23");
                return;
        }
    }


}
