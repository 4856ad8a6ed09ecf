/*
 * Binds a third-party account to a user account in the background while a progress dialog shows,
 * then acts on the server's reply. onPreExecute shows the dialog and reads the stored TgtData on
 * the main thread. doInBackground stores an account name on the activity, then sends the user
 * name, password, third-party token and type, and that TgtData to AccountApi2.bindThirdAccount.
 * onPostExecute clears the activity's task reference and dismisses the dialog. It then either
 * shows an error for a reply code beginning with "USS", or finishes the activity with RESULT_OK
 * and the user name. All input and output state belongs to the activity and is reached through its
 * static accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistActivity;

public class AccountBindingTask extends AsyncTask<Void, Integer, String> {

    public final AccountBindingRegistActivity activity;
    /**
     * Read in onPreExecute on the main thread and consumed in doInBackground; AsyncTask runs
     * onPreExecute first, so the background call always sees the value read there.
     */
    public String tgtData;

    public AccountBindingTask(AccountBindingRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        ProgressDialogUtil.showProgressDialog(activity,
                UssUtils.getLsfResourceId(activity, "string", "account_binding_progress_description"));
        tgtData = Preferences.getInstance().getString(activity, "TgtData",
                AccountBindingRegistActivity.getRealmId(activity));
    }

    @Override
    public String doInBackground(Void... voids) {
        // The account name is fetched and stored on the activity before the bind request, off the
        // main thread.
        AccountBindingRegistActivity.setAccountName(activity, AccountNameProvider.getAccountName(activity,
                "account_realm.example", false));
        return AccountApi2.bindThirdAccount(activity, AccountBindingRegistActivity.getUserName(activity),
                AccountBindingRegistActivity.getPassword(activity),
                AccountBindingRegistActivity.getThirdToken(activity),
                AccountBindingRegistActivity.getThirdType(activity), tgtData,
                "account_realm.example", "unknow",
                AccountBindingRegistActivity.getRealmId(activity));
    }

    @Override
    public void onPostExecute(String result) {
        // Cleared before anything else, so the activity never keeps a reference to a task that has
        // already delivered its result, whatever the outcome.
        AccountBindingRegistActivity.setBindingTask(activity, null);
        ProgressDialogUtil.dismissProgressDialog();
        // Only the text before the first colon is treated as the code: "USS-0101:detail" gives
        // "USS-0101", and a reply with no colon is used whole.
        final String rusult = result.split(":")[0];
        String rCode = rusult;
        // A case-insensitive match on the first three characters, so "uss-0100" also counts as an
        // error. Every error refreshes the captcha and maps to a string resource; codes not listed
        // fall through to lenovouser_login_error20.
        if (rCode.regionMatches(true, 0, "USS", 0, 3)) {
            AccountSdkLogger.logInfo("AccountBindingRegistActivity",
                    "data :" + rCode);
            AccountBindingRegistActivity.getCaptchaView(activity).refresh();
            if (rCode.equalsIgnoreCase("USS-0100")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error7"));
            } else if (rCode.equalsIgnoreCase("USS-0101")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error2"));
            } else if (rCode.equalsIgnoreCase("USS-0103")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error1"));
            } else if (rCode.equalsIgnoreCase("USS-0151")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error6"));
            } else if (rCode.equalsIgnoreCase("USS-0111")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error8"));
            } else if (rCode.equalsIgnoreCase("USS-0105")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error3"));
            } else if (rCode.equalsIgnoreCase("USS-0135")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error10"));
            } else if (rCode.equalsIgnoreCase("USS-0110")) {
                // USS-0110 and USS-0999 are shown as a short Toast rather than through the
                // activity's error message view.
                Toast.makeText(activity,
                        activity.getResources().getString(UssUtils.
                                getLsfResourceId(activity, "string", "lenovouser_onekey_imeiinvalid")), Toast.LENGTH_SHORT).show();
            } else if (rCode.equalsIgnoreCase("USS-0999")) {
                Toast.makeText(activity,
                        activity.getResources().getString(UssUtils.
                                getLsfResourceId(activity, "string", "psauthen_text20")), Toast.LENGTH_SHORT).show();
            } else if (rCode.contains("USS-0191")) { // 第三方账号绑定超时
                // Unlike its neighbours, this branch tests by case-sensitive containment, so
                // lowercase "uss-0191" reaches the default message instead.
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "account_link_third_accout_timeout"));
            } else if (rCode.equalsIgnoreCase("USS-0193")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "account_binding_error"));
            } else if (rCode.equalsIgnoreCase("USS-0194")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "account_has_binding_antheor"));
            } else if (rCode.equalsIgnoreCase("USS-0195")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "thirdaccount_has_binding_antheor_lenovoid"));
            } else if (rCode.equalsIgnoreCase("USS-0170")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_register_error3"));
            } else if (rCode.equalsIgnoreCase("USS-0210")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error11"));
            } else if (rCode.equalsIgnoreCase("USS-0220")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error12"));
            } else if (rCode.equalsIgnoreCase("USS-0126")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "error_hadbind"));
            } else if (rCode.equalsIgnoreCase("USS-0128")) {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error23"));
            } else {
                AccountBindingRegistActivity.showErrorMessage(activity, UssUtils.getLsfResourceId(activity, "string", "lenovouser_login_error20"));
            }

        } else {
            // Non-error reply. When the activity holds third-party account info, the returned
            // token comes from the login result, with the bind token preferred over the plain one.
            if (null != AccountBindingRegistActivity.getThirdAccountInfo(activity)) {
                String st = "";
                if (AccountBindingRegistActivity.getLoginResult(activity).hasBindSt()) {

                    st = AccountBindingRegistActivity.getLoginResult(activity).getBindSt();
                } else {
                    st = AccountBindingRegistActivity.getLoginResult(activity).getSt();
                }

                // USS-0195 here still finishes with RESULT_OK, returning the username and the
                // code as st.
                if ("USS-0195".equalsIgnoreCase(st)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("username", AccountBindingRegistActivity.getUserName(activity));
                    resultIntent.putExtra("st", st);
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                    activity.finish();
                } else if (st.regionMatches(true, 0, "USS", 0, 3)) {
                    // Drops the first five characters to form the resolver key: "USS-0128" becomes
                    // "128". The activity stays open with a fresh captcha instead of finishing.
                    String errorCode = st.substring(5);
                    String showMesg = UssErrorMessageResolver.getInstance()
                            .getErrorMessage(activity, errorCode);
                    Toast.makeText(activity, showMesg, Toast.LENGTH_SHORT).show();
                    AccountBindingRegistActivity.getCaptchaView(activity).refresh();
                } else {

                    // Success: the user name is remembered under "UserName", and the username, st
                    // and ttl are returned to the caller.
                    Preferences.getInstance().putString(activity, "UserName",
                            AccountBindingRegistActivity.getUserName(activity));
                    Intent intent = new Intent();
                    intent.putExtra("username", AccountBindingRegistActivity.getUserName(activity));
                    intent.putExtra("st", st);
                    intent.putExtra("ttl", AccountBindingRegistActivity.getLoginResult(activity).getTtl());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

            } else {
                // Without third-party info, the reply only has to be non-"USS"; just the user name
                // is returned, with a "success" toast.
                Preferences.getInstance().putString(activity, "UserName",
                        AccountBindingRegistActivity.getUserName(activity));
                Intent intent = new Intent();
                intent.putExtra("username", AccountBindingRegistActivity.getUserName(activity));
                activity.setResult(Activity.RESULT_OK, intent);
                Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }

    }
}
