/*
 * Submits a verification code typed on the account binding screen once the input is complete.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistActivity;

public class VerificationCodeListener implements UserInputListener{
    public final AccountBindingRegistActivity activity;
    public VerificationCodeListener(AccountBindingRegistActivity activity){
        this.activity = activity;
    }
    @Override
    public void onInputComplete(String text, boolean isComplete) {
        // Only a complete six-character entry is sent, and with no network a failure dialog is
        // shown instead of submitting.
        if (isComplete && !"".equals(text) && text.length() == 6) {
            if (!UssUtils.isNetworkAvailable(activity)) {
                UssUtils.showNetworkFailureDialog(activity);
            } else {
                AccountBindingRegistActivity.submitVerifyCode(activity, text);
            }
        }
    }
}
