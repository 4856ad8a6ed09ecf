/*
 * Key listener that, when the D-pad center key is released, focuses the screen's account-name
 * input field and asks the input method to show the soft keyboard for it. It returns false in
 * every case, so the event stays unconsumed and other handlers still receive it.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepSecond;

public class SoftKeyboardKeyListener  implements View.OnKeyListener {
    public final UpdateAccountNameActivityStepSecond activity;

    public SoftKeyboardKeyListener(UpdateAccountNameActivityStepSecond updateaccountnameactivitystepsecond) {
        activity = updateaccountnameactivitystepsecond;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
        // ACTION_UP with DPAD_CENTER, so this fires once, on release.
        if (keyevent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Focus comes first, since showSoftInput acts on the view that has focus.
            UpdateAccountNameActivityStepSecond.getInputField(activity).requestFocus();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not directly asked for by the user.
            imm.showSoftInput(UpdateAccountNameActivityStepSecond.getInputField(activity), InputMethodManager.SHOW_IMPLICIT);
        }
        return false;
    }
}
