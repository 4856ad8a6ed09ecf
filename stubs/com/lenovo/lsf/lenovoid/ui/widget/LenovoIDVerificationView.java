// Stand-in for the account SDK's LenovoIDVerificationView, which is not served here.
package com.lenovo.lsf.lenovoid.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A field for a six-digit verification code; a tap anywhere focuses it and shows the keyboard. */
public class LenovoIDVerificationView extends LinearLayout {

    private final EditText input;

    public LenovoIDVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(6)});
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return input.getText().toString();
    }

    public void handleClick() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Called once a code was sent: the field is emptied and focused for the code. */
    public void onCodeSent() {
        reset();
        requestInputFocus();
    }

    public void requestInputFocus() {
        input.requestFocus();
    }

    public void reset() {
        input.setText("");
    }
}
