/*
 * Keeps the password-reset screen's clear icon and next button in step with whether the input
 * field is empty, updating them on every text change.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.FindPasswordActivity;

public class FindPasswordTextWatcher implements TextWatcher {
    public final FindPasswordActivity activity;

    public FindPasswordTextWatcher(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Comparing to "" while ignoring case is just an emptiness test, so whitespace alone
        // counts as text and enables the button.
        if (!"".equalsIgnoreCase(charSequence.toString())) {
            FindPasswordActivity.getClearView(this.activity).setVisibility(View.VISIBLE);
            FindPasswordActivity.getNextButton(this.activity).setEnabled(true);
            FindPasswordActivity.getNextButton(this.activity).setTextColor(Color.parseColor("#ffffff"));
        } else {
            // INVISIBLE hides the icon but keeps its layout space, so the field does not shift as
            // text comes and goes.
            FindPasswordActivity.getClearView(this.activity).setVisibility(View.INVISIBLE);
            FindPasswordActivity.getNextButton(this.activity).setEnabled(false);
            FindPasswordActivity.getNextButton(this.activity).setTextColor(Color.parseColor("#42000000"));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
