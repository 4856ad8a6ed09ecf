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
        // Falls back to the value from u when no "TgtData" is stored.
        String tgtData = Preferences.getInstance().getString(this.activity, "TgtData", AccountBindingActivity.u(this.activity));
        String bindAccount;
        if (LoginModeUtil.isEnabled(this.activity)) {
            bindAccount = AccountApi2.requestBinding(this.activity, AccountBindingActivity.t(this.activity), AccountBindingActivity.v(this.activity), AccountBindingActivity.w(this.activity), AccountBindingActivity.k(this.activity), "unknow", "unknow", AccountBindingActivity.l(this.activity), "unknow", false, 1);
        } else {
            bindAccount = AccountApi2.requestBindingWithTgt(this.activity, AccountBindingActivity.t(this.activity), AccountBindingActivity.v(this.activity), AccountBindingActivity.w(this.activity), AccountBindingActivity.m(this.activity), tgtData, AccountBindingActivity.n(this.activity), "unknow", AccountBindingActivity.u(this.activity));
        }
        // The response must hold text after a ':' when n is set.
        String[] descInfo = bindAccount.split(":");
        // A response starting with "USS" is an error. It is shown on the UI thread, and the method
        // returns while the progress dialog is still up.
        if (descInfo[0].regionMatches(true, 0, "USS", 0, 3)) {
            this.activity.runOnUiThread(new ShowUssErrorTask(this, descInfo[0]));
            return;
        }
        ProgressDialogUtil.dismiss();
        if (AccountBindingActivity.n(this.activity) != null) {
            LoginResult loginResult = AccountApi2.fetchLoginResult(this.activity, AccountBindingActivity.n(this.activity), descInfo[1], null, AccountBindingActivity.p(this.activity), AccountBindingActivity.q(this.activity));
            // ST holds the token on success or the error code on failure, so both are handled by
            // the checks below.
            String ST = loginResult.isSuccess() ? loginResult.getSt() : loginResult.getErrorCode();
            if ("USS-0195".equalsIgnoreCase(ST)) {
                Intent intent = new Intent();
                intent.putExtra("username", AccountBindingActivity.t(this.activity));
                intent.putExtra("st", ST);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            } else if (ST.regionMatches(true, 0, "USS", 0, 3)) {
                // Drops the first five characters, so "USS-0123" becomes "123" for the message
                // lookup.
                this.toast.setText(UssErrorMessageResolver.getInstance().getErrorMessage(this.activity, ST.substring(5)));
                this.toast.show();
            } else {
                Preferences.getInstance().putString(this.activity, "UserName", AccountBindingActivity.t(this.activity));
                Intent intent = new Intent();
                intent.putExtra("username", AccountBindingActivity.t(this.activity));
                intent.putExtra("st", ST);
                intent.putExtra("ttl", loginResult.getTtl());
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        } else {
            Preferences.getInstance().putString(this.activity, "UserName", AccountBindingActivity.t(this.activity));
            Intent intent = new Intent();
            intent.putExtra("username", AccountBindingActivity.t(this.activity));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
