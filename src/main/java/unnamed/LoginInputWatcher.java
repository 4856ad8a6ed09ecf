/*
 * Enables or disables the login button and toggles the show-password button as the watched text
 * changes. Only onTextChanged acts; the other two callbacks do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class LoginInputWatcher implements TextWatcher {

    public final PsLoginActivity activity;

    public LoginInputWatcher(PsLoginActivity psLoginActivity) {
        this.activity = psLoginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Non-empty text enables the button in non-email mode. In email mode the country field
        // must also be non-empty after trimming; otherwise nothing changes.
        if (!"".equals(charSequence.toString())) {
            if (!LoginModeUtil.isEmailLogin(activity)) {
                PsLoginActivity.getLoginButton(activity).setEnabled(true);
                PsLoginActivity.getLoginButton(activity).setTextColor(Color.parseColor("#ffffff"));
                PsLoginActivity.getShowPwButton(activity).setVisibility(View.VISIBLE);
            } else if (!"".equals(PsLoginActivity.getCountryEdit(activity).getText().toString().trim())) {
                PsLoginActivity.getLoginButton(activity).setEnabled(true);
                PsLoginActivity.getLoginButton(activity).setTextColor(Color.parseColor("#ffffff"));
                PsLoginActivity.getShowPwButton(activity).setVisibility(View.VISIBLE);
            }
        } else if (LoginModeUtil.isEmailLogin(activity)) {
            PsLoginActivity.getLoginButton(activity).setEnabled(false);
            PsLoginActivity.getLoginButton(activity).setTextColor(Color.parseColor("#42000000"));
        } else {
            PsLoginActivity.getLoginButton(activity).setEnabled(false);
            PsLoginActivity.getLoginButton(activity).setTextColor(Color.parseColor("#42000000"));
            PsLoginActivity.getShowPwButton(activity).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
