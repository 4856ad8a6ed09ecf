package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

/**
 * Keeps the clear view and the login button in step with one input. The other input is read from
 * the activity on every change.
 */
public class PhoneCodeTextWatcher implements TextWatcher {
    public final PsLoginPhoneCodeActivity activity;

    public PhoneCodeTextWatcher(PsLoginPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Text made only of whitespace counts as non-empty here, while the other input is trimmed
        // before its check.
        if (!"".equals(charSequence.toString())) {
            PsLoginPhoneCodeActivity.getClearView(this.activity).setVisibility(View.VISIBLE);
            // The button is only enabled once the other input is filled in as well
            if (!"".equals(PsLoginPhoneCodeActivity.getPhoneInput(this.activity).getText().toString().trim())) {
                PsLoginPhoneCodeActivity.getLoginButton(this.activity).setEnabled(true);
                PsLoginPhoneCodeActivity.getLoginButton(this.activity).setTextColor(Color.parseColor("#ffffff"));
            }
            // If the other input is blank, the button stays in whatever state it already had.
            return;
        }
        // Empty text hides the clear view with INVISIBLE, so it still takes up layout space.
        // The button is disabled whatever the other input holds.
        PsLoginPhoneCodeActivity.getClearView(this.activity).setVisibility(View.INVISIBLE);
        PsLoginPhoneCodeActivity.getLoginButton(this.activity).setEnabled(false);
        // The ARGB value gives black text at alpha 0x42, dimmed for the disabled state.
        PsLoginPhoneCodeActivity.getLoginButton(this.activity).setTextColor(Color.parseColor("#42000000"));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
