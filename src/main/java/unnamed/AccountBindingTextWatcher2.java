/*
 * Enables the activity's action button with white text once the watched field is non-empty and the
 * activity's input field is non-blank after trimming, and disables it with translucent black text
 * when the watched field is empty. Only onTextChanged does any work.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.AccountBindingActivity;

public class AccountBindingTextWatcher2 implements TextWatcher {

    public final AccountBindingActivity activity;

    public AccountBindingTextWatcher2(AccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!"".equalsIgnoreCase(s.toString())) {
            // When the watched text is non-empty but the other field is blank, nothing is changed,
            // so the button keeps whatever state it had before.
            if (!"".equals(AccountBindingActivity.getInputField(activity).getText().toString().trim())) {
                AccountBindingActivity.getActionButton(activity).setEnabled(true);
                AccountBindingActivity.getActionButton(activity).setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            AccountBindingActivity.getActionButton(activity).setEnabled(false);
            // The colour is ARGB: black at alpha 0x42 out of 0xFF, against opaque white when
            // enabled.
            AccountBindingActivity.getActionButton(activity).setTextColor(Color.parseColor("#42000000"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
