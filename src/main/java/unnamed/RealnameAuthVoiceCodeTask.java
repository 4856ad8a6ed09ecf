/*
 * Background task that requests a voice verification code for the phone number held by the
 * activity. doInBackground passes that number and the first two params to sendVerifyCode.
 * onPostExecute clears the activity's voice task reference, then updates the tips view, countdown,
 * voice button and tip text according to the result code.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.RealnameAuthSecondActivity;

public class RealnameAuthVoiceCodeTask extends AsyncTask<String, Void, Integer> {
    public final RealnameAuthSecondActivity activity;

    public RealnameAuthVoiceCodeTask(RealnameAuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(String... params) {
        // params needs at least two elements. With fewer, an ArrayIndexOutOfBoundsException is
        // thrown on the background thread.
        return Integer.valueOf(AccountApi.sendVerifyCode(this.activity, RealnameAuthSecondActivity.getPhoneNumber(this.activity), params[0], params[1], 6));
    }

    @Override
    public void onPostExecute(Integer result) {
        // Cleared before the switch so a new task can be started whatever the result was.
        RealnameAuthSecondActivity.setVoiceTask(this.activity, null);
        // Result 0 shows "avatartoo_often" and 1 is treated as sent. 20020 passes 140 to the tips
        // view's showByCode, and any other code shows the voice code failure message.
        switch (result.intValue()) {
            case 0:
                RealnameAuthSecondActivity.getTipsView(this.activity).reset();
                RealnameAuthSecondActivity.getTipsView(this.activity).setError(2, "avatartoo_often");
                RealnameAuthSecondActivity.getTipsView(this.activity).show();
                return;
            case 1:
                RealnameAuthSecondActivity.getTipsView(this.activity).reset();
                RealnameAuthSecondActivity.getCountDownTimer(this.activity).start();
                RealnameAuthSecondActivity.getVoiceCodeButton(this.activity).setVisibility(View.INVISIBLE);
                // The tip text is set only when a phone number exists; otherwise the earlier text
                // stays.
                if (RealnameAuthSecondActivity.getPhoneNumber(this.activity) != null) {
                    TextView textView = RealnameAuthSecondActivity.getVoiceCodeTip(this.activity);
                    RealnameAuthSecondActivity realnameAuthSecondActivity = this.activity;
                    // The "@" in the resource is replaced by the dialing code followed by the
                    // phone number, for example "+86" and "1380000" giving "+861380000".
                    textView.setText(realnameAuthSecondActivity.getString(UssUtils.getLsfResourceId(realnameAuthSecondActivity, "string", "string_phone_voice_code")).replace("@", Utility.getDialingCode() + RealnameAuthSecondActivity.getPhoneNumber(this.activity)));
                }
                // Together with hiding the button and starting the countdown, this blocks another
                // voice request.
                RealnameAuthSecondActivity.setVoiceCodeClickable(this.activity, false);
                RealnameAuthSecondActivity.getCodeView(this.activity).refresh();
                return;
            case 20020:
                RealnameAuthSecondActivity.getTipsView(this.activity).showByCode(140);
                return;
            // Negative codes and any other unlisted codes also land here.
            default:
                RealnameAuthSecondActivity.getTipsView(this.activity).reset();
                RealnameAuthSecondActivity.getTipsView(this.activity).setError(2, "string_voice_code_fail_msg");
                RealnameAuthSecondActivity.getTipsView(this.activity).show();
        }
    }

    @Override
    public void onPreExecute() {
    }

    /**
     * The tag argument is ignored.
     */
    public RealnameAuthVoiceCodeTask(RealnameAuthSecondActivity activity, RealnameAuthTag tag) {
        this(activity);
    }
}
