/*
 * Requests a verification code for the account held by the update-account-name screen, then
 * updates that screen from the result. onPreExecute reads the stored TgtData on the UI thread.
 * doInBackground passes that value, with the activity's tgtCode and tgtSign, to
 * AccountApi.requestCaptcha. onPostExecute branches on the integer code that call returns. The
 * task reads and writes the activity's fields directly, so it needs a live activity instance.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepThird;

public class CaptchaTask extends AsyncTask<String, Integer, Integer> {
    public final UpdateAccountNameActivityStepThird activity;
    /**
     * Set by onPreExecute before doInBackground reads it, and null until then.
     */
    public String tgtData;

    public CaptchaTask(UpdateAccountNameActivityStepThird updateAccountNameActivityStepThird) {
        this.activity = updateAccountNameActivityStepThird;
    }

    @Override
    public Integer doInBackground(String... strArr) {
        UpdateAccountNameActivityStepThird updateAccountNameActivityStepThird = this.activity;
        return Integer.valueOf(AccountApi.requestCaptcha(updateAccountNameActivityStepThird, UpdateAccountNameActivityStepThird.getAccountName(updateAccountNameActivityStepThird), 4, "+86", this.tgtData, this.activity.tgtCode, this.activity.tgtSign));
    }

    @Override
    public void onPreExecute() {
        this.tgtData = Preferences.getInstance().getValue(this.activity, "TgtData", UpdateAccountNameActivityStepThird.getAccountKey(this.activity));
    }

    @Override
    public void onPostExecute(Integer num) {
        ProgressDialogUtil.dismiss();
        UpdateAccountNameActivityStepThird.setProgressDialog(this.activity, null);
        // Code 0 clears the activity's tgtCode and tgtSign so a later task does not send them
        // again. It then starts the countdown and shows the sent-code tip.
        if (num.intValue() == 0) {
            UpdateAccountNameActivityStepThird updateAccountNameActivityStepThird = this.activity;
            updateAccountNameActivityStepThird.tgtCode = null;
            updateAccountNameActivityStepThird.tgtSign = null;
            UpdateAccountNameActivityStepThird.getPresenter(updateAccountNameActivityStepThird).hideCaptcha();
            UpdateAccountNameActivityStepThird.getCountDownTimer(this.activity).start();
            // INVISIBLE, not GONE, so the resend view keeps its layout space while hidden.
            UpdateAccountNameActivityStepThird.getResendView(this.activity).setVisibility(View.INVISIBLE);
            if (UpdateAccountNameActivityStepThird.getAccountName(this.activity).contains("@")) {
                TextView tipView = UpdateAccountNameActivityStepThird.getTipView(this.activity);
                Context context = this.activity;
                tipView.setText(context.getString(UssUtils.getLsfResourceId(context, "string", "verify_lenovo_email_tips")).replace("@", UpdateAccountNameActivityStepThird.getAccountName(this.activity)));
            } else {
                TextView tipView2 = UpdateAccountNameActivityStepThird.getTipView(this.activity);
                Context context = this.activity;
                tipView2.setText(context.getString(UssUtils.getLsfResourceId(context, "string", "string_phone_sms_code")).replace("@", Utility.getDialingCode() + UpdateAccountNameActivityStepThird.getAccountName(this.activity)));
            }
            UpdateAccountNameActivityStepThird.setCaptchaSent(this.activity, true);
            UpdateAccountNameActivityStepThird.getCaptchaView(this.activity).show();
        } else if (num.intValue() == 160) {
            UpdateAccountNameActivityStepThird.getPresenter(this.activity).showCaptchaLoading();
            UpdateAccountNameActivityStepThird.getPresenter(this.activity).setCaptchaListener(new UpdateAccountNameListener(this));
        } else if (num.intValue() == 140) {
            UpdateAccountNameActivityStepThird.getPresenter(this.activity).showError(num);
        } else {
            UssUtils.showErrorDialog(this.activity, "string_failed_get_captcha");
        }
    }
}
