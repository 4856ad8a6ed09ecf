/*
 * Callback for the find-password captcha task. A result is handed, with its error message and user
 * name, to the confirm activity's handleVerified; a cancel dismisses that activity's dialog.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.FindPasswordConfirmActivity;

public class FindPasswordListener implements AccountNameCallback {

    public final FindPasswordCaptchaTask presenter;

    public FindPasswordListener(FindPasswordCaptchaTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String errorMsg, String userName) {
        FindPasswordConfirmActivity.handleVerified(this.presenter.activity, errorMsg, userName);
    }

    @Override
    public void onCancel() {
        this.presenter.activity.dialogHelper.dismiss();
    }
}
