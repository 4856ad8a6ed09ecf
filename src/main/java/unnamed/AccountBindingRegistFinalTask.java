/*
 * Binds a third-party account to the user's account in the background, then turns the server reply
 * into an error message, a toast or an activity result. onPreExecute runs first on the UI thread:
 * it reads the stored TgtData value and shows a progress dialog. doInBackground then fetches a
 * login result into tmpResult and calls AccountApi2.bindAccount with the activity's credentials,
 * the third-party details and tgtData. onPostExecute clears the activity's task reference,
 * dismisses the dialog and branches on the reply. The fields carry state between these callbacks,
 * so they depend on AsyncTask running them in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistFinalActivity;

public class AccountBindingRegistFinalTask extends AsyncTask<Void, Void, String> {
    /**
     * Filled on the UI thread in onPreExecute, which AsyncTask finishes before doInBackground
     * passes it to the binding call.
     */
    public String tgtData;
    public final AccountBindingRegistFinalActivity activity;
    /**
     * Login result fetched on the worker thread; onPostExecute reads it only when the activity has
     * bind info, and then it must be non-null.
     */
    public LoginResult tmpResult;

    /**
     * Every input comes from the activity's static accessors, and every outcome goes back to the
     * same activity.
     */
    public AccountBindingRegistFinalTask(AccountBindingRegistFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... voids) {
        // Requested before the binding call on every run, even though onPostExecute uses it only
        // for a non-USS reply when bind info exists.
        tmpResult = AccountNameProvider.requestLoginResult(activity, "service.example", false);
        // The returned string is what onPostExecute splits on ':' and tests for a "USS" prefix;
        // any other reply counts as a successful binding.
        return AccountApi2.bindAccount(activity, AccountBindingRegistFinalActivity.getUserName
                (activity), AccountBindingRegistFinalActivity.getPassword(activity),
                AccountBindingRegistFinalActivity.getThirdName(activity), AccountBindingRegistFinalActivity.getThirdToken(activity), tgtData, "service.example",
                AccountBindingRegistFinalActivity.getThirdAppKey(activity), AccountBindingRegistFinalActivity.getRealmId(activity));
    }

    @Override
    public void onPostExecute(String data) {
        String tmpString;

        // Done before any branch, so every outcome, including one that finishes the activity,
        // leaves it with no pending bind task.
        AccountBindingRegistFinalActivity.setBindTask(activity, null);
        ProgressDialogUtil.dismiss();
        // Only the text before the first colon counts as the code, e.g. "USS-0101:detail" gives
        // "USS-0101". data must be non-null.
        tmpString = data.split(":")[0];
        // Compares the first three characters case-insensitively, so "uss-0101" also matches; a
        // reply shorter than three characters fails the match and takes the success branch.
        if (tmpString.regionMatches(true, 0, "USS", 0, 3)) {

            LogUtil.logInfo("AccountBindingRegistFinalActivity", "data :" + tmpString);
            // Each known code maps to a string resource looked up by name at runtime; most
            // branches show it through the activity's showError.
            if (tmpString.equalsIgnoreCase("USS-0100")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error7"));
            } else if (tmpString.equalsIgnoreCase("USS-0101")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error2"));
            } else if (tmpString.equalsIgnoreCase("USS-0103")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error1"));
            } else if (tmpString.equalsIgnoreCase("USS-0151")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error6"));
            } else if (tmpString.equalsIgnoreCase("USS-0111")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error8"));
            } else if (tmpString.equalsIgnoreCase("USS-0105")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error3"));
            } else if (tmpString.equalsIgnoreCase("USS-0135")) {
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error10"));
            } else if (tmpString.equalsIgnoreCase("USS-0110")) {

                // USS-0110 and USS-0999 are shown as short toasts instead of through showError.
                Toast.makeText(activity, activity.getResources().getString(UssUtils.getLsfResourceId(activity, "string", "lenovouser_onekey_imeiinvalid")),
                        Toast.LENGTH_SHORT).show();
            } else if (tmpString.equalsIgnoreCase("USS-0999")) {

                Toast.makeText(activity, activity.getResources().getString(UssUtils.getLsfResourceId(activity, "string", "psauthen_text20")),
                        Toast.LENGTH_SHORT).show();
            } else if (tmpString.contains("USS-0191")) {

                // This code is matched with a case-sensitive contains, unlike its neighbours, so
                // "uss-0191" reaches the default message at the end.
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "account_link_third_accout_timeout"));
            } else if (tmpString.equalsIgnoreCase("USS-0193")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "account_binding_error"));
            } else if (tmpString.equalsIgnoreCase("USS-0194")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "account_has_binding_antheor"));
            } else if (tmpString.equalsIgnoreCase("USS-0195")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "thirdaccount_has_binding_antheor_lenovoid"));
            } else if (tmpString.equalsIgnoreCase("USS-0170")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_register_error3"));
            } else if (tmpString.equalsIgnoreCase("USS-0210")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error11"));
            } else if (tmpString.equalsIgnoreCase("USS-0220")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error12"));
            } else if (tmpString.equalsIgnoreCase("USS-0140")) {
                // The entered password goes back under "pwd" with result code 140, and the
                // activity finishes without showing an error.
                Intent setIntent = new Intent();
                setIntent.putExtra("pwd", AccountBindingRegistFinalActivity.getPassword(activity));
                activity.setResult(140, setIntent);
                activity.finish();
            } else if (tmpString.equalsIgnoreCase("USS-0126")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "error_hadbind"));
            } else if (tmpString.equalsIgnoreCase("USS-0128")) {

                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error23"));
            } else {

                // Any other USS code, for example "USS-0300", falls through to this generic
                // message.
                AccountBindingRegistFinalActivity.showError(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error20"));
            }
        } else {
            String str;
            // Without bind info, the user name is saved and returned alone; with it, the outcome
            // depends on the login result from doInBackground.
            if (AccountBindingRegistFinalActivity.getBindInfo(activity) != null) {
                // A successful login yields its ST data; a failed one yields its error code, which
                // the checks below examine.
                if (tmpResult.isSuccess()) {
                    str = tmpResult.getStData();
                } else {
                    str = tmpResult.getErrorCode();
                }
                // A USS-0195 login outcome still finishes with RESULT_OK, and the code itself is
                // returned as "st".
                if ("USS-0195".equalsIgnoreCase(str)) {
                    Intent intentBack = new Intent();
                    intentBack.putExtra("username", AccountBindingRegistFinalActivity.getUserName(activity));
                    intentBack.putExtra("st", str);
                    activity.setResult(Activity.RESULT_OK, intentBack);
                    activity.finish();
                } else {
                    // substring(5) drops the first five characters: "USS-0105" becomes "0105",
                    // which is resolved to a message and toasted, and the activity finishes with
                    // RESULT_OK and no data.
                    if (str.regionMatches(true, 0, "USS", 0, 3)) {
                        str = UssErrorMessageResolver.getInstance().getErrorMessage(activity, str.substring(5));
                        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        // Any other value is treated as ST data: the user name is saved and
                        // returned together with "st" and the ttl.
                        Preferences.getInstance().putString(activity, "UserName", AccountBindingRegistFinalActivity.getUserName(activity));
                        Intent data1 = new Intent();
                        data1.putExtra("username", AccountBindingRegistFinalActivity.getUserName(activity));
                        data1.putExtra("st", str);
                        data1.putExtra("ttl", tmpResult.getTtl());
                        activity.setResult(Activity.RESULT_OK, data1);
                        activity.finish();
                    }
                }
            } else {
                Preferences.getInstance().putString(activity, "UserName", AccountBindingRegistFinalActivity.getUserName(activity));

                Intent data2 = new Intent();
                data2.putExtra("username", AccountBindingRegistFinalActivity.getUserName(activity));
                activity.setResult(Activity.RESULT_OK, data2);
                Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Read here on the UI thread rather than in doInBackground, keyed by "TgtData" together
        // with the activity's realm id.
        tgtData = Preferences.getInstance().getString(activity, "TgtData", AccountBindingRegistFinalActivity.getRealmId(activity));
        // The matching dismiss happens at the start of onPostExecute, before any branch.
        ProgressDialogUtil.show(activity, UssUtils.getLsfResourceId(activity, "string", "account_binding_progress_description"));
    }
}
