/*
 * When the D-pad centre key is released, moves focus to the change-password screen's password
 * field and asks the input method to show the soft keyboard for it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordFirstActivity;

/**
 * Only the key-up of DPAD_CENTER acts; other keys and key-down events pass through untouched.
 */
public class ChangePasswordEnterKeyListener implements View.OnKeyListener {

    public final ChangePasswordFirstActivity activity;

    public ChangePasswordEnterKeyListener(ChangePasswordFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Focus moves first so the keyboard attaches to that field.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            ChangePasswordFirstActivity.getPasswordInput(this.activity).requestFocus();
            ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(ChangePasswordFirstActivity.getPasswordInput(this.activity), InputMethodManager.SHOW_IMPLICIT);
        }

        // Returning false lets other handlers still receive the event.
        return false;
    }

}
