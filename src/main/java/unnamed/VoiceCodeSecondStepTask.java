/*
 * Requests a voice verification code on the second registration-by-phone step and updates that
 * screen from the result. onPreExecute strips the dialing code from the trimmed phone field into
 * this task's phoneNumber. doInBackground sends that number with two string parameters and the
 * fixed value 1. onPostExecute clears the activity's voice task and branches on the code as
 * PhoneLoginVoiceCodeTask does.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;

public class VoiceCodeSecondStepTask extends AsyncTask<String, Void, Integer> {
    public final RegistByPhoneActivitySecondStep activity;
    /**
     * Set in onPreExecute on the main thread, so doInBackground sends it without touching the
     * view.
     */
    public String phoneNumber;

    public VoiceCodeSecondStepTask(RegistByPhoneActivitySecondStep activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(String... strings) {
        return AccountApi.requestVoiceCode(
                this.activity,
                phoneNumber,
                strings[0],
                strings[1],
                1
        );
    }

    @Override
    public void onPostExecute(Integer integer) {
        RegistByPhoneActivitySecondStep.setVoiceTask(this.activity, null);
        AccountSdkLogger.logInfo("RegistByPhoneActivity", "voicecode:" + integer);

        if (integer == 1) {
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).reset();
            RegistByPhoneActivitySecondStep.getCountDownTimer(this.activity).start();
            RegistByPhoneActivitySecondStep.getVoiceCodeButton(this.activity).setVisibility(View.INVISIBLE);
            // The tip text uses the activity's stored phone number, not this task's phoneNumber,
            // and is left unchanged when that number is null. If the dialing code were "+86" and
            // the number "5550100", each "@" would become "+865550100".
            if (RegistByPhoneActivitySecondStep.getPhoneNumber(this.activity) != null) {
                RegistByPhoneActivitySecondStep.getVoiceCodeTip(this.activity).setText(this.activity.getString(
                                UssUtils.getLsfResourceId(this.activity, "string", "string_phone_voice_code"))
                        .replace("@", Utility.getDialingCode() + RegistByPhoneActivitySecondStep.getPhoneNumber(this.activity))
                );
            }

            RegistByPhoneActivitySecondStep.setVoiceCodeClickable(this.activity, false);
            RegistByPhoneActivitySecondStep.getCodeView(this.activity).refresh();
        } else if (integer == 0) {
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).reset();
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).setError(2, "avatartoo_often");
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).show();
        } else if (integer == 20020) {
            // Code 20020 maps to tips code 140, with no reset first.
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).showByCode(140);
        } else {
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).reset();
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).setError(2, "string_voice_code_fail_msg");
            RegistByPhoneActivitySecondStep.getTipsView(this.activity).show();
        }
    }

    @Override
    public void onPreExecute() {
        String phoneNumberStr = RegistByPhoneActivitySecondStep.getPhoneEdit(this.activity).getText().toString().trim();
        this.phoneNumber = Utility.removeDialingCode(phoneNumberStr);
    }
}
