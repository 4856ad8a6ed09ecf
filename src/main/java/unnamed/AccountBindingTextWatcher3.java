/*
 * Watches an input on the account-binding screen and updates that screen's clear control and
 * submit button as the text changes, reading the screen's password field to decide whether
 * submitting is allowed.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.AccountBindingActivity;

public class AccountBindingTextWatcher3 implements TextWatcher {

    public final AccountBindingActivity activity;

    public AccountBindingTextWatcher3(AccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
        // With any text in this field, the clear control shows and submit is enabled only if the
        // trimmed password field is also non-blank; a blank password leaves the button as it was.
        if (!"".equalsIgnoreCase(charSequence
                .toString())) {
            AccountBindingActivity.getClearView(activity).setVisibility(View.VISIBLE);
            String newPwd = AccountBindingActivity.getPasswordInput(activity).getText().toString()
                    .trim();
            if (!"".equals(newPwd)) {
                AccountBindingActivity.getSubmitButton(activity).setEnabled(true);
                AccountBindingActivity.getSubmitButton(activity).setTextColor(Color.parseColor(""));
            }
        } else {
            // An emptied field hides the clear control (INVISIBLE keeps its layout space) and
            // always disables submit.
            AccountBindingActivity.getClearView(activity).setVisibility(View.INVISIBLE);
            AccountBindingActivity.getSubmitButton(activity).setEnabled(false);
            AccountBindingActivity.getSubmitButton(activity).setTextColor(Color.parseColor(""));
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
