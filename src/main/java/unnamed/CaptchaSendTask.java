package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

/**
 * Sends a captcha in the background and updates the confirm screen from the returned status code.
 */
public class CaptchaSendTask extends AsyncTask<Void, Void, Integer> {

    public final SetSafemailOrBindPhoneNumConfirmActivity activity;

    public CaptchaSendTask(SetSafemailOrBindPhoneNumConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(Void... params) {
        // Reads u and v from the activity; they are cleared after a successful send.
        return AccountApi.sendCaptcha(this.activity, SetSafemailOrBindPhoneNumConfirmActivity.u(this.activity), 5, "+86", SetSafemailOrBindPhoneNumConfirmActivity.v(this.activity), this.activity.u, this.activity.v);
    }

    /**
     * Runs on the UI thread. The status must be non-null, because the switch unboxes it.
     */
    @Override
    public void onPostExecute(Integer statusData) {
        ProgressDialogUtil.dismiss();
        SetSafemailOrBindPhoneNumConfirmActivity.g(this.activity, null);
        switch (statusData) {
            case 135:
                UssUtils.showErrorDialog(this.activity, "string_invalid_param_request");
                return;
            case 160:
                SetSafemailOrBindPhoneNumConfirmActivity.w(this.activity).show();
                // Registers a callback built on this task after showing the prompt.
                SetSafemailOrBindPhoneNumConfirmActivity.w(this.activity).setCallback(new CaptchaCallback(this));
                return;
            case 140:
                SetSafemailOrBindPhoneNumConfirmActivity.w(this.activity).showError(statusData.intValue());
                return;
            case 0:
                // Cleared so the next send passes null for u and v.
                this.activity.u = null;
                this.activity.v = null;
                SetSafemailOrBindPhoneNumConfirmActivity.w(this.activity).dismiss();
                SetSafemailOrBindPhoneNumConfirmActivity.x(this.activity).start();
                // INVISIBLE, not GONE, so the view keeps its space in the layout.
                SetSafemailOrBindPhoneNumConfirmActivity.y(this.activity).setVisibility(View.INVISIBLE);
                // A target containing "@" gets the email text. Otherwise the dialing code is
                // prefixed. Either way it replaces the "@" placeholder in the template.
                if (SetSafemailOrBindPhoneNumConfirmActivity.u(this.activity).contains("@")) {
                    SetSafemailOrBindPhoneNumConfirmActivity.z(this.activity).setText(this.activity.getString(UssUtils.getLsfResourceId(this.activity, "string", "verify_lenovo_email_tips")).replace("@", SetSafemailOrBindPhoneNumConfirmActivity.u(this.activity)));
                } else {
                    SetSafemailOrBindPhoneNumConfirmActivity.z(this.activity).setText(this.activity.getString(UssUtils.getLsfResourceId(this.activity, "string", "string_phone_sms_code")).replace("@", Utility.getDialingCode() + SetSafemailOrBindPhoneNumConfirmActivity.u(this.activity)));
                }
                SetSafemailOrBindPhoneNumConfirmActivity.k(this.activity, true);
                SetSafemailOrBindPhoneNumConfirmActivity.e(this.activity).refresh();
                return;
            default:
                UssUtils.showErrorDialog(this.activity, "string_failed_get_captcha");
                return;
        }
    }
}
