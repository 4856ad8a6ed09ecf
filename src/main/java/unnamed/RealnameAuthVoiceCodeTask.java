package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.RealnameAuthSecondActivity;

/**
 * Requests a voice verification code in the background. params[0] and params[1] are both required,
 * and 6 is passed through unchanged.
 */
public class RealnameAuthVoiceCodeTask extends AsyncTask<String, Void, Integer> {
    public final RealnameAuthSecondActivity activity;

    public RealnameAuthVoiceCodeTask(RealnameAuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(String... params) {
        // With fewer than two params this throws ArrayIndexOutOfBoundsException on the worker
        // thread.
        return Integer.valueOf(AccountApi.sendVerifyCode(this.activity, RealnameAuthSecondActivity.l(this.activity), params[0], params[1], 6));
    }

    @Override
    public void onPostExecute(Integer result) {
        RealnameAuthSecondActivity.i(this.activity, null);
        // Result 0 shows "avatartoo_often" and 1 is treated as sent. 20020 passes 140 to A's e,
        // and any other code shows the voice code failure message.
        switch (result.intValue()) {
            case 0:
                RealnameAuthSecondActivity.A(this.activity).reset();
                RealnameAuthSecondActivity.A(this.activity).setError(2, "avatartoo_often");
                RealnameAuthSecondActivity.A(this.activity).show();
                return;
            case 1:
                RealnameAuthSecondActivity.A(this.activity).reset();
                RealnameAuthSecondActivity.z(this.activity).start();
                RealnameAuthSecondActivity.p(this.activity).setVisibility(View.INVISIBLE);
                if (RealnameAuthSecondActivity.l(this.activity) != null) {
                    TextView textView = RealnameAuthSecondActivity.q(this.activity);
                    RealnameAuthSecondActivity realnameAuthSecondActivity = this.activity;
                    // The "@" in the resource is replaced by the dialing code followed by l's
                    // value, for example "+86" and "1380000" giving "+861380000".
                    textView.setText(realnameAuthSecondActivity.getString(UssUtils.getLsfResourceId(realnameAuthSecondActivity, "string", "string_phone_voice_code")).replace("@", Utility.getDialingCode() + RealnameAuthSecondActivity.l(this.activity)));
                }
                RealnameAuthSecondActivity.k(this.activity, false);
                RealnameAuthSecondActivity.v(this.activity).refresh();
                return;
            case 20020:
                RealnameAuthSecondActivity.A(this.activity).showByCode(140);
                return;
            default:
                RealnameAuthSecondActivity.A(this.activity).reset();
                RealnameAuthSecondActivity.A(this.activity).setError(2, "string_voice_code_fail_msg");
                RealnameAuthSecondActivity.A(this.activity).show();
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
