/*
 * Requests a voice verification code for the phone login screen and updates that screen from the
 * result. onPreExecute reads the phone field on the main thread, strips the dialing code and
 * stores the number in the activity. doInBackground reads it back and sends it with two string
 * parameters. onPostExecute clears the activity's voice task and branches on the returned code.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

public class PhoneLoginVoiceCodeTask extends AsyncTask<String, Void, Integer> {

    public final PsLoginPhoneCodeActivity activity;

    public PhoneLoginVoiceCodeTask(PsLoginPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(String... params) {
        AccountSdkLogger.logInfo("PsLoginPhoneCodeActivity", "传入图形校验码");
        // params[0] and params[1] are both read, so execute must be given at least two strings;
        // the trailing 14 is fixed for every call.
        return AccountApi.requestVoiceCode(
                this.activity,
                PsLoginPhoneCodeActivity.getPhoneNumber(this.activity),
                params[0],
                params[1],
                14
        );
    }

    @Override
    public void onPostExecute(Integer code) {
        PsLoginPhoneCodeActivity.setVoiceTask(this.activity, null); // 重置 voiceTask
        AccountSdkLogger.logInfo("PsLoginPhoneCodeActivity", "voicecode:" + code);

        // Code 1 is success: the countdown starts, the voice button is hidden and voice-code
        // clicks are disabled.
        if (code == 1) {
            // 成功，进入语音验证码输入的步骤
            PsLoginPhoneCodeActivity.getTipsView(this.activity).reset();
            PsLoginPhoneCodeActivity.getCountDownTimer(this.activity).start();
            PsLoginPhoneCodeActivity.getVoiceCodeButton(this.activity).setVisibility(View.INVISIBLE);

            String voiceCodeTipFormat = this.activity.getString(
                    UssUtils.getLsfResourceId(this.activity, "string", "string_phone_voice_code")
            );
            // Every "@" in the text becomes the dialing code followed by the phone number.
            String t = voiceCodeTipFormat.replace("@", Utility.getDialingCode() + PsLoginPhoneCodeActivity.getPhoneNumber(this.activity));
            PsLoginPhoneCodeActivity.getVoiceCodeTip(this.activity).setText(t);
            PsLoginPhoneCodeActivity.setVoiceCodeClickable(this.activity, false);
            PsLoginPhoneCodeActivity.getCodeView(this.activity).refresh();
        } else if (code == 0) {
            // 操作过于频繁
            PsLoginPhoneCodeActivity.getTipsView(this.activity).reset();
            PsLoginPhoneCodeActivity.getTipsView(this.activity).setError(2, "avatartoo_often");
            PsLoginPhoneCodeActivity.getTipsView(this.activity).show();
        } else if (code == 20020) {
            // Server code 20020 is shown as tips code 140, without the reset the other branches do
            // first.
            PsLoginPhoneCodeActivity.getTipsView(this.activity).showByCode(140);
        } else {
            // Any other code, including negative ones, gets the generic voice-code failure text.
            PsLoginPhoneCodeActivity.getTipsView(this.activity).reset();
            PsLoginPhoneCodeActivity.getTipsView(this.activity).setError(2, "string_voice_code_fail_msg");
            PsLoginPhoneCodeActivity.getTipsView(this.activity).show();
        }
    }

    @Override
    public void onPreExecute() {
        String phoneStr = PsLoginPhoneCodeActivity.getPhoneEdit(this.activity).getText().toString().trim();
        String accSub = Utility.removeDialingCode(phoneStr);
        PsLoginPhoneCodeActivity.setPhoneNumber(this.activity, accSub);
    }
}
