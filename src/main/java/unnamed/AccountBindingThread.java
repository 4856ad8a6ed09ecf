package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.AccountBindingActivity;

/**
 * Runs the account-binding request off the UI thread, then finishes the activity with the result
 * or shows an error.
 */
public class AccountBindingThread extends Thread {

    public final AccountBindingActivity activity;
    public final Toast toast;

    public AccountBindingThread(AccountBindingActivity accountBindingActivity, Toast toast) {
        this.activity = accountBindingActivity;
        this.toast = toast;
    }

    @Override
    public void run() {
        // Reads the "TgtData" value stored under the realm id.
        String tgtData = Preferences.getInstance().getString(this.activity, "TgtData", AccountBindingActivity.getRealmId(this.activity));
        String bindAccount;
        if (LoginModeUtil.isEnabled(this.activity)) {
            bindAccount = AccountApi2.requestBinding(this.activity, AccountBindingActivity.getUserName(this.activity), AccountBindingActivity.getPassword(this.activity), AccountBindingActivity.getThirdName(this.activity), AccountBindingActivity.getThirdToken(this.activity), "unknow", "unknow", AccountBindingActivity.getAppKey(this.activity), "unknow", false, 1);
        } else {
            bindAccount = AccountApi2.requestBindingWithTgt(this.activity, AccountBindingActivity.getUserName(this.activity), AccountBindingActivity.getPassword(this.activity), AccountBindingActivity.getThirdName(this.activity), AccountBindingActivity.getAccessToken(this.activity), tgtData, AccountBindingActivity.getRealm(this.activity), "unknow", AccountBindingActivity.getRealmId(this.activity));
        }
        // The response must hold text after a ':' when the realm is set.
        String[] descInfo = bindAccount.split(":");
        // A response starting with "USS" is an error. It is shown on the UI thread, and the method
        // returns while the progress dialog is still up.
        if (descInfo[0].regionMatches(true, 0, "USS", 0, 3)) {
            this.activity.runOnUiThread(new ShowUssErrorTask(this, descInfo[0]));
            return;
        }
        ProgressDialogUtil.dismiss();
        if (AccountBindingActivity.getRealm(this.activity) != null) {
            LoginResult loginResult = AccountApi2.fetchLoginResult(this.activity, AccountBindingActivity.getRealm(this.activity), descInfo[1], null, AccountBindingActivity.getAppPackageName(this.activity), AccountBindingActivity.getSignature(this.activity));
            // ST holds the token on success or the error code on failure, so both are handled by
            // the checks below.
            String ST = loginResult.isSuccess() ? loginResult.getSt() : loginResult.getErrorCode();
            if ("USS-0195".equalsIgnoreCase(ST)) {
                Intent intent = new Intent();
                intent.putExtra("username", AccountBindingActivity.getUserName(this.activity));
                intent.putExtra("st", ST);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            } else if (ST.regionMatches(true, 0, "USS", 0, 3)) {
                // Drops the first five characters, so "USS-0123" becomes "123" for the message
                // lookup.
                this.activity.runOnUiThread(() -> {
                    this.toast.setText(UssErrorMessageResolver.getInstance().getErrorMessage(this.activity, ST.substring(5)));
                    this.toast.show();
                });
            } else {
                Preferences.getInstance().putString(this.activity, "UserName", AccountBindingActivity.getUserName(this.activity));
                Intent intent = new Intent();
                intent.putExtra("username", AccountBindingActivity.getUserName(this.activity));
                intent.putExtra("st", ST);
                intent.putExtra("ttl", loginResult.getTtl());
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        } else {
            Preferences.getInstance().putString(this.activity, "UserName", AccountBindingActivity.getUserName(this.activity));
            Intent intent = new Intent();
            intent.putExtra("username", AccountBindingActivity.getUserName(this.activity));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
