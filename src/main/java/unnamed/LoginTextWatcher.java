/*
 * Enables or disables the login button of a PsLoginCommonActivity as the watched field changes,
 * depending on whether both that field and the activity's required input hold text.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;

public class LoginTextWatcher implements TextWatcher {
    public final PsLoginCommonActivity activity;

    public LoginTextWatcher(PsLoginCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The button is enabled, selected and given white text only when both the changed text and
        // the required input are non-empty. If either one is empty, the button is disabled and
        // gets translucent black text. Comparing with "" while ignoring case is the same as an
        // emptiness check.
        if (!"".equalsIgnoreCase(s.toString())) {
            if (!"".equals(PsLoginCommonActivity.getRequiredInput(activity).getText()
                    .toString())) {
                PsLoginCommonActivity.getLoginButton(activity)
                        .setEnabled(true);
                PsLoginCommonActivity.getLoginButton(activity)
                        .setSelected(true);
                PsLoginCommonActivity.getLoginButton(activity).setTextColor(Color.parseColor("#ffffff"));
            } else {
                PsLoginCommonActivity.getLoginButton(activity)
                        .setEnabled(false);
                PsLoginCommonActivity.getLoginButton(activity)
                        .setTextColor(Color.parseColor("#42000000"));
            }
        } else {
            PsLoginCommonActivity.getLoginButton(activity)
                    .setEnabled(false);
            PsLoginCommonActivity.getLoginButton(activity)
                    .setTextColor(Color.parseColor("#42000000"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
