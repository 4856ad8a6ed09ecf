/*
 * Fetches the signed-in account's profile off the main thread and applies it to the account
 * screen. doInBackground turns a login result from AccountNameProvider into an account-info call,
 * chosen by LoginModeUtil.useFirstName. onPostExecute clears the activity's task reference, shows
 * a name, and saves the user id, nickname and first name in the activity's preference store.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;

public class AccountInfoLoadTask extends AsyncTask<Void, Void, UkiResult> {

    public final AccountInfoActivity activity;

    public AccountInfoLoadTask(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }

    /**
     * The tag is accepted but not stored, so this behaves like the one-argument constructor.
     */
    public AccountInfoLoadTask(AccountInfoActivity accountInfoActivity, AccessTag tag) {
        this(accountInfoActivity);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public UkiResult doInBackground(Void... voids) {
        LoginResult loginResult = AccountNameProvider.acquireResult(this.activity, "account-service.example", true);
        UkiResult result;
        if (LoginModeUtil.useFirstName(this.activity)) {
            result = AccountApi.getExtendedAccountInfo(this.activity, "account-service.example", loginResult.getValue());
        } else {
            result = AccountApi.getAccountInfo(this.activity, "account-service.example", loginResult.getValue());
        }
        LogUtil.d("AccountInfoActivity", result.toString());
        return result;
    }

    @Override
    public void onPostExecute(UkiResult ukiResult) {
        // The reference is cleared before any early return, so it is released even when the screen
        // is finishing or the result holds an error.
        AccountInfoActivity.setLoadTask(this.activity, null);
        if (this.activity.isFinishing()) {
            return;
        }
        if (ukiResult == null || !TextUtils.isEmpty(ukiResult.getError())) {
            return;
        }
        // In first-name mode the message is shown only if it is non-empty; otherwise the token is
        // shown if it is non-empty. In every other case the name view keeps its text, yet the
        // three values below are still saved.
        if (LoginModeUtil.useFirstName(this.activity) || TextUtils.isEmpty(ukiResult.getToken())) {
            if (LoginModeUtil.useFirstName(this.activity) && !TextUtils.isEmpty(ukiResult.getMessage())) {
                AccountInfoActivity.getNameView(this.activity).setText(ukiResult.getMessage());
                NoopLogger.getInstance().getClass();
            }
        } else {
            AccountInfoActivity.getNameView(this.activity).setText(ukiResult.getToken());
            NoopLogger.getInstance().getClass();
        }
        String userId = AccountNameProvider.getUserId(this.activity);
        AccountInfoActivity.getPreferenceStore(this.activity).putString(this.activity, "Userid", !TextUtils.isEmpty(userId) ? userId : "");
        AccountInfoActivity.getPreferenceStore(this.activity).putString(this.activity, "nick_name", !TextUtils.isEmpty(ukiResult.getToken()) ? ukiResult.getToken() : "");
        AccountInfoActivity.getPreferenceStore(this.activity).putString(this.activity, "firstname", TextUtils.isEmpty(ukiResult.getMessage()) ? "" : ukiResult.getMessage());
    }
}
