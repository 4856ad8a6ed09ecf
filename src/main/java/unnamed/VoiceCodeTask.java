/*
 * Requests a voice verification code for the FindPasswordConfirmActivity screen on a background
 * thread and updates that screen from the result code. doInBackground sends the activity's phone
 * number with the account and password. onPostExecute clears the activity's task reference, logs
 * the code, and either shows a message or starts the resend countdown.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.FindPasswordConfirmActivity;

public class VoiceCodeTask extends AsyncTask<String, Integer, Integer> {
    public final FindPasswordConfirmActivity activity;

    public VoiceCodeTask(FindPasswordConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(String... strings) {
        // Callers must pass at least two strings, the account first and the password second.
        String account = strings[0];
        String password = strings[1];

        return AccountApi.requestVoiceCode(activity, FindPasswordConfirmActivity
                        .getPhoneNumber(activity), account, password,
                2);
    }

    @Override
    public void onPostExecute(Integer integer) {
        FindPasswordConfirmActivity.setVoiceCodeTask(activity, null);
        Logger.logInfo("FindPasswordConfirmActivity", "voicecode:" + integer);
        switch (integer) {
            case 0:
                activity.dialogHelper.dismissLoading();
                // Code 0 replaces the loading indicator with the "avatartoo_often" message dialog.
                activity.dialogHelper.setMessage(2,
                        "avatartoo_often");
                activity.dialogHelper.showDialog();
                break;
            case 1:
                if (activity.dialogHelper != null) {
                    activity.dialogHelper.dismissLoading();
                }
                FindPasswordConfirmActivity.getCountDownTimer(activity).start();
                // On success the countdown restarts and the resend view is hidden.
                FindPasswordConfirmActivity.getResendView(activity).setVisibility(View.INVISIBLE);
                if (FindPasswordConfirmActivity.getPhoneNumber(activity) != null) {
                    // Every "@" in the hint is replaced by the dialing code plus the number, e.g.
                    // "Calling @" with +1 and 5550100 becomes "Calling +15550100".
                    FindPasswordConfirmActivity.getVoiceCodeHintView(activity).setText(activity
                            .getString(UssUtils.getLsfResourceId(activity, "string", "string_phone_voice_code"))
                            .replace("@",
                                    Utility.getDialingCode() + FindPasswordConfirmActivity.getPhoneNumber(activity)));
                }
                // Clears the requested flag and moves focus to the code input.
                FindPasswordConfirmActivity.setVoiceCodeRequested(activity, false);
                FindPasswordConfirmActivity.getCodeInputView(activity).requestInputFocus();
                break;
            case 20020:
                // 20020 shows error 140 without dismissing the loading indicator in this branch.
                activity.dialogHelper.showError(140);
                break;
            default:
                activity.dialogHelper.dismissLoading();
                activity.dialogHelper.setMessage(2, "string_voice_code_fail_msg");
                activity.dialogHelper.showDialog();
                break;
        }
    }

    @Override
    public void onPreExecute() {
    }
}
