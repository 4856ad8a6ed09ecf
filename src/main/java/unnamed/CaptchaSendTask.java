/*
 * Sends a verification code to the activity's account in the background and then updates the
 * activity on the UI thread from the returned status. The task shares the activity's captchaKey
 * and captchaCode fields. On status 160 it shows the captcha prompt with a callback built on this
 * task. On 140 it shows an error in that prompt, and on 0 it clears the captcha fields, starts the
 * resend countdown and shows where the code went. Status 135 and any other status end in an error
 * dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

public class CaptchaSendTask extends AsyncTask<Void, Void, Integer> {

    public final SetSafemailOrBindPhoneNumConfirmActivity activity;

    public CaptchaSendTask(SetSafemailOrBindPhoneNumConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(Void... params) {
        // Reads captchaKey and captchaCode from the activity; they are cleared after a successful
        // send.
        return AccountApi.sendCaptcha(this.activity, SetSafemailOrBindPhoneNumConfirmActivity.getAccount(this.activity), 5, "+86", SetSafemailOrBindPhoneNumConfirmActivity.getTgt(this.activity), this.activity.captchaKey, this.activity.captchaCode);
    }

    @Override
    public void onPostExecute(Integer statusData) {
        ProgressDialogUtil.dismiss();
        // The activity's task reference is reset on every outcome, before the status is examined.
        SetSafemailOrBindPhoneNumConfirmActivity.setCaptchaTask(this.activity, null);
        switch (statusData) {
            case 135:
                UssUtils.showErrorDialog(this.activity, "string_invalid_param_request");
                return;
            case 160:
                SetSafemailOrBindPhoneNumConfirmActivity.getCaptchaView(this.activity).show();
                // Registers a callback built on this task after showing the prompt.
                SetSafemailOrBindPhoneNumConfirmActivity.getCaptchaView(this.activity).setCallback(new CaptchaCallback(this));
                return;
            case 140:
                // The status value 140 itself is what showError receives.
                SetSafemailOrBindPhoneNumConfirmActivity.getCaptchaView(this.activity).showError(statusData.intValue());
                return;
            case 0:
                // Cleared so the next send passes null for captchaKey and captchaCode.
                this.activity.captchaKey = null;
                this.activity.captchaCode = null;
                SetSafemailOrBindPhoneNumConfirmActivity.getCaptchaView(this.activity).dismiss();
                SetSafemailOrBindPhoneNumConfirmActivity.getCountDownTimer(this.activity).start();
                // INVISIBLE, not GONE, so the view keeps its space in the layout.
                SetSafemailOrBindPhoneNumConfirmActivity.getResendView(this.activity).setVisibility(View.INVISIBLE);
                if (SetSafemailOrBindPhoneNumConfirmActivity.getAccount(this.activity).contains("@")) {
                    SetSafemailOrBindPhoneNumConfirmActivity.getTipsView(this.activity).setText(this.activity.getString(UssUtils.getLsfResourceId(this.activity, "string", "verify_lenovo_email_tips")).replace("@", SetSafemailOrBindPhoneNumConfirmActivity.getAccount(this.activity)));
                } else {
                    SetSafemailOrBindPhoneNumConfirmActivity.getTipsView(this.activity).setText(this.activity.getString(UssUtils.getLsfResourceId(this.activity, "string", "string_phone_sms_code")).replace("@", Utility.getDialingCode() + SetSafemailOrBindPhoneNumConfirmActivity.getAccount(this.activity)));
                }
                // The code-sent flag is set before refresh so the button helper sees the new
                // state.
                SetSafemailOrBindPhoneNumConfirmActivity.setCodeSent(this.activity, true);
                SetSafemailOrBindPhoneNumConfirmActivity.getButtonHelper(this.activity).refresh();
                return;
            default:
                // Every status other than 135, 160, 140 and 0 ends here.
                UssUtils.showErrorDialog(this.activity, "string_failed_get_captcha");
                return;
        }
    }
}
