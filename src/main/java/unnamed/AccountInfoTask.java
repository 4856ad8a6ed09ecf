/*
 * Loads an account's binding details in the background and then fills the account-info screen from
 * the result. The constructor reads a stored value into accountName. doInBackground calls
 * AccountApi.getAccountBindInfo and may mark the account logged out through AccountApi2.
 * onPostExecute runs on the main thread: it clears the activity's loading-task reference, then
 * either hides the logout area and may send the user to PsLoginActivity, or fills the email and
 * phone rows from the returned detail. Every path past the finishing check ends with
 * AccountInfoActivity.onInfoLoaded.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;
import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class AccountInfoTask extends AsyncTask<Void, Void, ErrorResult> {
    public final AccountInfoActivity activity;

    /**
     * Read once in the constructor; when it is empty, neither the logout step in doInBackground
     * nor the redirect in onPostExecute runs.
     */
    public String accountName;

    public AccountInfoTask(AccountInfoActivity activity) {
        this.activity = activity;
        // The lookup passes the activity's current account name, and the value is captured here,
        // so later changes in Preferences do not reach this task.
        Preferences sp = Preferences.getInstance();
        accountName = sp.getString(activity, "", AccountInfoActivity
                .getAccountName(activity));
    }

    @Override
    public ErrorResult doInBackground(Void... params) {
        // Runs on the AsyncTask worker thread; both the current account name and the stored value
        // are sent, and a null result goes on unchanged to onPostExecute.
        ErrorResult result = AccountApi.getAccountBindInfo(activity.getBaseContext(),
                AccountInfoActivity.getAccountName(activity), this.accountName);
        if (result != null && !TextUtils.isEmpty(this.accountName)) {
            // The logout step needs a non-null result, a non-empty stored value and an error equal
            // to the fixed string compared here; only then is the login state set to false.
            if ("".equals(result.getError())) {
                AccountSdkLogger.logDebug("AccountInfoActivity",
                        "userinfo USS-0120 logout");
                AccountApi2.updateLoginState(activity,
                        AccountInfoActivity.getAccountName(activity),
                        false);
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(ErrorResult result) {
        // Cleared before the finishing check, so the activity does not keep a reference to a
        // completed task even while it is closing.
        AccountInfoActivity.setLoadingTask(activity, null);
        // A finishing activity gets no view updates, and onInfoLoaded is not called for it.
        if (activity.isFinishing()) return;

        // A null result or any result with a non-null error takes this failure branch; only a null
        // error reaches the rows below.
        if ((result == null) || (result.getError() != null)) {
            AccountInfoActivity.getLogoutLayout(activity).setVisibility(
                    View.INVISIBLE);

            AccountInfoActivity.setBindState(activity, false);
            if (result != null) {
                // Same condition as the logout step in doInBackground: the user sees a toast,
                // PsLoginActivity is started and this activity finishes.
                if (("".equals(result.getError()))
                        && !TextUtils.isEmpty(this.accountName)) {
                    Toast.makeText(activity,
                            UssUtils.getResourceId(activity,
                                    "string", ""),
                            Toast.LENGTH_SHORT).show();

                    // A failure to start the login screen is only printed, so activity.finish()
                    // below still runs.
                    try {
                        Intent intent = new Intent();
                        intent.setClass(activity, PsLoginActivity.class);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.finish();
                }
            }
        } else {
            AccountInfoActivity.updateUserInfo(activity, result);

            // The logout area stays hidden for a cancelled result, even though the user info was
            // already updated.
            if (result.isCancelled()) {
                AccountInfoActivity.getLogoutLayout(activity).setVisibility(
                        View.INVISIBLE);
            } else {
                AccountInfoActivity.getLogoutLayout(activity).setVisibility(
                        View.VISIBLE);
            }
            // A non-empty first value in the detail counts as a bound second contact; it is shown
            // masked in the row the account name does not fill.
            if ((result.getDetail() != null)
                    && (!TextUtils.isEmpty(result.getDetail()
                    .getFirstValue()))) {
                AccountInfoActivity.setBindState(activity, true);
                AccountInfoActivity.setUserName(activity,
                        result.getErrorMessage());
                // An account name containing '@' fills the email row and the bound value fills the
                // phone row; any other name fills the phone row, and the bound value fills the
                // email row.
                if (AccountInfoActivity.getAccountName(
                        activity).contains("@")) {
                    AccountInfoActivity.getEmailView(activity).setText(
                            AccountInfoActivity.maskAccount(
                                    activity,
                                    AccountInfoActivity
                                            .getAccountName(activity)));
                    AccountInfoActivity.getEmailModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_modify"));
                    AccountInfoActivity.getPhoneView(activity)
                            .setText(
                                    AccountInfoActivity
                                            .maskAccount(activity,
                                                    result.getDetail()
                                                            .getFirstValue()));
                    AccountInfoActivity.getPhoneModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_modify"));
                } else {
                    AccountInfoActivity.getPhoneView(activity)
                            .setText(
                                    AccountInfoActivity.maskAccount(
                                            activity,
                                            AccountInfoActivity
                                                    .getAccountName(activity)));
                    AccountInfoActivity.getPhoneModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_modify"));
                    AccountInfoActivity.getEmailView(activity)
                            .setText(
                                    AccountInfoActivity
                                            .maskAccount(activity, result
                                                    .getDetail()
                                                    .getFirstValue()));
                    AccountInfoActivity.getEmailModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_modify"));
                }
            } else {
                // Without a bound value, the row of the other kind shows the
                // info_subtitle_bind_tip text and the info_unbind label in place of a masked
                // value.
                AccountInfoActivity.setBindState(activity, false);
                if (AccountInfoActivity.getAccountName(activity).contains(
                        "@")) {
                    AccountInfoActivity.getEmailView(activity).setText(
                            AccountInfoActivity.maskAccount(
                                    activity,
                                    AccountInfoActivity
                                            .getAccountName(activity)));
                    AccountInfoActivity.getEmailModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_modify"));
                    AccountInfoActivity.getPhoneView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_subtitle_bind_tip"));
                    AccountInfoActivity.getPhoneModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_unbind"));
                } else {
                    AccountInfoActivity.getPhoneView(activity)
                            .setText(
                                    AccountInfoActivity.maskAccount(
                                            activity,
                                            AccountInfoActivity
                                                    .getAccountName(activity)));
                    AccountInfoActivity.getPhoneModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_modify"));
                    AccountInfoActivity.getEmailView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_subtitle_bind_tip"));
                    AccountInfoActivity.getEmailModifyView(activity)
                            .setText(UssUtils.getLsfResourceId(activity,
                                    "string", "info_unbind"));
                }
            }
        }
        // Also reached after the failure branch, including after finish() was called there.
        AccountInfoActivity.onInfoLoaded(activity);
    }
}
