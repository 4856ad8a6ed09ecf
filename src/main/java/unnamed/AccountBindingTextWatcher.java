/*
 * Keeps the activity's submit button in step with two inputs: it watches one field and, on each
 * change, reads the other input through the activity's static accessor. Only onTextChanged does
 * anything; the before and after hooks are empty.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistFinalActivity;

public class AccountBindingTextWatcher implements TextWatcher {
    public final AccountBindingRegistFinalActivity activity;

    public AccountBindingTextWatcher(AccountBindingRegistFinalActivity accountBindingRegistFinalActivity) {
        this.activity = accountBindingRegistFinalActivity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both must be non-empty: the changed text of this field and the other input, read live
        // from the activity. Only an exact empty string counts as empty, so a single space is
        // enough to enable the button.
        if ("".equals(charSequence.toString()) || "".equals(AccountBindingRegistFinalActivity.getOtherInput(this.activity).getText().toString())) {
            AccountBindingRegistFinalActivity.getSubmitButton(this.activity).setEnabled(false);
            AccountBindingRegistFinalActivity.getSubmitButton(this.activity).setTextColor(Color.parseColor("#42000000"));
            return;
        }
        AccountBindingRegistFinalActivity.getSubmitButton(this.activity).setEnabled(true);
        AccountBindingRegistFinalActivity.getSubmitButton(this.activity).setSelected(true);
        AccountBindingRegistFinalActivity.getSubmitButton(this.activity).setTextColor(Color.parseColor("#ffffff"));
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
