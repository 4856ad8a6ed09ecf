/*
 * Keeps the change-password submit button in step with the input. Any non-empty text enables the
 * button with white text, and empty text disables it with translucent black text.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordCompleteActivity;

public class PasswordTextWatcher implements TextWatcher {
    public final ChangePasswordCompleteActivity activity;

    public PasswordTextWatcher(ChangePasswordCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Comparing to the empty string ignoring case is only an emptiness test. Only
        // onTextChanged reacts to input, since the other two callbacks are empty.
        if (!"".equalsIgnoreCase(s.toString())) {
            ChangePasswordCompleteActivity.getSubmitButton(activity).setEnabled(true);
            ChangePasswordCompleteActivity.getSubmitButton(activity).setTextColor(Color
                    .parseColor("#ffffff"));
        } else {
            ChangePasswordCompleteActivity.getSubmitButton(activity).setEnabled(false);
            // #42000000 is ARGB: alpha 0x42, about 26 percent opacity, over black.
            ChangePasswordCompleteActivity.getSubmitButton(activity).setTextColor(Color
                    .parseColor("#42000000"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
