/*
 * Moves from password-reset confirmation to the final step once a six-character code has been
 * entered. It carries the confirm screen's account, rid, password, package name and binding flag
 * along with the code.
 */
package unnamed;

import android.content.Intent;

import com.lenovo.lsf.lenovoid.ui.FindPasswordConfirmActivity;
import com.lenovo.lsf.lenovoid.ui.FindPasswordFinalActivity;

public class FindPasswordConfirmListener implements UserInputListener {
    public final FindPasswordConfirmActivity activity;

    public FindPasswordConfirmListener(FindPasswordConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputComplete(String captcha, boolean isCompleted) {
        // Length 6 already rules out the empty string; incomplete input, or input of any other
        // length, does nothing.
        if (isCompleted && !"".equals(captcha) && captcha.length() == 6) {
            Intent intent = new Intent(this.activity, FindPasswordFinalActivity.class);
            intent.putExtra("current_account", FindPasswordConfirmActivity.getCurrentAccount(this.activity));
            intent.putExtra("rid", FindPasswordConfirmActivity.getRid(this.activity));
            intent.putExtra("captcha", captcha);
            intent.putExtra("pwd", this.activity.password);
            intent.putExtra("appPackageName", FindPasswordConfirmActivity.getAppPackageName(this.activity));
            intent.putExtra("isBinding", FindPasswordConfirmActivity.isBinding(this.activity));
            // Request code 1 routes the final screen's result back to the confirm activity.
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
