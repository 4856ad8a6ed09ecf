/*
 * On each text change, launches the final find-password step once the activity's captcha field
 * holds exactly six trimmed characters. It passes the account, rid, captcha, password, package
 * name and binding flag, all read from the confirm activity.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.FindPasswordConfirmActivity;
import com.lenovo.lsf.lenovoid.ui.FindPasswordFinalActivity;

public class FindPasswordCaptchaWatcher implements TextWatcher {
    public final FindPasswordConfirmActivity activity;

    public FindPasswordCaptchaWatcher(FindPasswordConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        // The length check reads the captcha field itself rather than s, so the changed text only
        // has to be non-blank.
        String code = FindPasswordConfirmActivity.getCaptchaInput(activity).getText().toString().trim();

        // opens the final step once a six-character captcha has been entered
        if (!"".equals(input.trim())) {
            // Exactly six, e.g. "12345 " trimmed to five characters does not launch, and seven
            // does not either.
            if (code.length() == 6) {
                Intent intent = new Intent(activity, FindPasswordFinalActivity.class);
                intent.putExtra("current_account", FindPasswordConfirmActivity.getCurrentAccount(activity));
                intent.putExtra("rid", FindPasswordConfirmActivity.getRid(activity));
                intent.putExtra("captcha", FindPasswordConfirmActivity.getCaptchaInput(activity).getText().toString().trim());
                intent.putExtra("pwd", activity.password);
                intent.putExtra("appPackageName", FindPasswordConfirmActivity.getAppPackageName(activity));
                intent.putExtra("isBinding", FindPasswordConfirmActivity.isBinding(activity));
                // Request code 1 marks the final screen's result; every change that leaves the
                // captcha at six characters starts another launch.
                activity.startActivityForResult(intent, 1);
            }
        }
    }

}
