/*
 * Bridges account-name results back into the binding registration screen. A result's two strings
 * go to the activity's showMessage, and a cancel dismisses the activity's loading dialog.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistActivity;

public class AccountBindingRegistCallback implements AccountNameCallback {
    public final AccountBindingRegistActivity activity;

    public AccountBindingRegistCallback(AccountBindingRegistActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(String content, String spText) {
        AccountBindingRegistActivity.showMessage(activity, content, spText);
    }

    @Override
    public void onCancel() {
        AccountBindingRegistActivity.getLoadingDialog(activity).dismiss();
    }
}
