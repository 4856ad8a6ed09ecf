/*
 * Background task that asks AccountApi for a voice verification code for the activity's account
 * name. It then updates the activity's dialog, countdown timer and voice-code views from the
 * returned status. doInBackground makes the request off the UI thread. onPostExecute clears the
 * activity's stored task reference, logs the status, and then picks a branch by its value.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

public class BindPhoneVoiceCodeTask extends AsyncTask<String, Void, Integer> {
    public final SetSafemailOrBindPhoneNumConfirmActivity activity;

    public BindPhoneVoiceCodeTask(SetSafemailOrBindPhoneNumConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Integer doInBackground(String ... params) {
        // Expects at least two parameters, which are passed on in order after the account name;
        // fewer than two throws ArrayIndexOutOfBoundsException.
        return AccountApi.requestVoiceCode(this.activity, SetSafemailOrBindPhoneNumConfirmActivity.getAccountName(this.activity), params[0], params[1], 5);
    }

    @Override
    public void onPostExecute(Integer result) {
        // Resets the activity's reference to this task before any branch runs, so it is cleared
        // whatever the status.
        SetSafemailOrBindPhoneNumConfirmActivity.setVoiceCodeTask(this.activity, null);
        AccountSdkLogger.logInfo("SetSafemailOrBindPhoneNumConfirmActivity", "voicecode:" + result);
        switch(result) {
            case 0:
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).dismiss();
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).setError(2, "avatartoo_often");
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).show();
                break;
            // The countdown starts and voice requests are turned off, then the button helper
            // refreshes so the buttons reflect that state.
            case 1:
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).dismiss();
                SetSafemailOrBindPhoneNumConfirmActivity.getCountDownTimer(this.activity).start();
                SetSafemailOrBindPhoneNumConfirmActivity.getVoiceTipView(this.activity).setVisibility(View.INVISIBLE);
                TextView textView = SetSafemailOrBindPhoneNumConfirmActivity.getVoiceTextView(this.activity);
                Context context = this.activity;
                String template = context.getString(UssUtils.getLsfResourceId(context, "string", "string_phone_voice_code"));
                StringBuilder builder = new StringBuilder();
                String dialingcode = Utility.getDialingCode();
                // Replaces each "@" in the template with the dialing code followed by the account
                // name; with dialing code "+1" and account "12345", "Call @" becomes "Call
                // +112345".
                textView.setText(template.replace("@", builder.append(dialingcode)
                        .append(SetSafemailOrBindPhoneNumConfirmActivity.getAccountName(this.activity))
                        .toString()));
                SetSafemailOrBindPhoneNumConfirmActivity.setVoiceEnabled(this.activity, false);
                SetSafemailOrBindPhoneNumConfirmActivity.getButtonHelper(this.activity).refresh();
                break;
            case 20020:
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).showError(140);
                break;
            // Any status other than 0, 1 or 20020 shows the generic voice-code failure text.
            default:
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).dismiss();
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).setError(2, "string_voice_code_fail_msg");
                SetSafemailOrBindPhoneNumConfirmActivity.getDialogHelper(this.activity).show();
        }
    }

    public BindPhoneVoiceCodeTask(SetSafemailOrBindPhoneNumConfirmActivity activity, HelperListener listener) {
        this(activity);
    }
}
