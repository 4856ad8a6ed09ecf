/*
 * Submits a verification code automatically as the user types. On each text change it reads the
 * activity's code field, and once the trimmed text is six characters long it either shows a
 * network-failure dialog when offline or submits that code.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.IdAuthActivtySecond;

public class AuthCodeTextWatcher implements TextWatcher {
    public final IdAuthActivtySecond activity;

    public AuthCodeTextWatcher(IdAuthActivtySecond activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes that leave only blank or whitespace text are ignored.
        if ("".equals(s.toString().trim())) {
            return;
        }
        // Only exactly six trimmed characters trigger anything, so a length of five or seven does
        // nothing.
        if (IdAuthActivtySecond.getCodeInput(this.activity).getText().toString().trim().length() == 6) {
            if (!UssUtils.isNetworkAvailable(this.activity)) {
                UssUtils.showNetworkFailureDialog(this.activity);
            } else {
                IdAuthActivtySecond.submitCode(this.activity, IdAuthActivtySecond.getCodeInput(this.activity).getText().toString().trim());
            }
        }
    }
}
