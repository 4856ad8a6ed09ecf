/*
 * Logs the current account out on a background thread while a progress dialog is shown, then
 * closes the activity. onPreExecute creates and shows the dialog, doInBackground calls the logout
 * API with the activity's account name, and onPostExecute clears the activity's task reference,
 * dismisses the dialog and finishes.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;

public class AccountInfoLogoutTask extends AsyncTask<Void, Void, Integer> {
    public final AccountInfoActivity activity;
    public ProgressDialog progressDialog;

    public AccountInfoLogoutTask(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(Void... params) {
        AccountSdkLogger.logDebug("AccountInfoActivity", "user choosed logout");
        AccountApi2.logout(activity, AccountInfoActivity.getAccountName(activity), true);
        // The result is always 0 and onPostExecute does not read it.
        return 0;
    }

    @Override
    public void onPostExecute(Integer result) {
        AccountInfoActivity.setLogoutTask(activity, null);
        // Any exception from dismissing is only logged, so the activity still finishes.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            AccountSdkLogger.logDebug("AccountInfoActivity", e.toString());
        }
        activity.finish();
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        DialogUtil.showProgressDialog(activity.getBaseContext(), progressDialog, activity.getString(UssUtils.getLsfResourceId(activity,
                "string", "lenovouser_userinfo_logouting")));
    }
}
