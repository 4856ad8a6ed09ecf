/*
 * Counts down for the given time, ticking every 500 ms and showing the remaining whole seconds
 * after the activity's resend text; on finish it calls the activity's finish handler.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lenovo.lsf.lenovoid.ui.ActivationbyPhoneActivity;

public class ActivationCountDownTimer extends CountDownTimer {
    public final ActivationbyPhoneActivity activity;

    public ActivationCountDownTimer(ActivationbyPhoneActivity activity, long millisInFuture) {
        super(millisInFuture, 500L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ActivationbyPhoneActivity.onCountDownFinished(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2,700 ms left shows as (2).
        long time = millisUntilFinished / 1000L;
        ActivationbyPhoneActivity.getResendButton(activity).setText(ActivationbyPhoneActivity.getResendText(activity) + "(" + time + ")");
    }
}
