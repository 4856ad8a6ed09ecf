package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

/**
 * Watches the account field of the login screen: the clear icon shows while it has text, and login
 * is enabled once both account and password are filled in.
 */
public class AccountTextWatcher implements TextWatcher {
    public final PsLoginActivity activity;

    public AccountTextWatcher(PsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasAccount = s.toString().trim().length() > 0;
        PsLoginActivity.getClearIcon(activity).setVisibility(hasAccount ? View.VISIBLE : View.INVISIBLE);
        boolean hasPassword = PsLoginActivity.getPasswordEdit(activity).getText().length() > 0;
        boolean enabled = hasAccount && hasPassword;
        PsLoginActivity.getLoginButton(activity).setEnabled(enabled);
        PsLoginActivity.getLoginButton(activity).setTextColor(Color.parseColor(enabled ? "#ffffff" : "#42000000"));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
