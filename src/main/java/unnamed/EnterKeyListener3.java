package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordFirstActivity;

public class EnterKeyListener3 implements View.OnKeyListener {

    public final ChangePasswordFirstActivity activity;

    public EnterKeyListener3(ChangePasswordFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 1 is ACTION_UP and key 23 is KEYCODE_DPAD_CENTER. Focus moves first so the
        // keyboard attaches to that field; flag 1 is SHOW_IMPLICIT.
        if (event.getAction() == 1 && keyCode == 23) {
            ChangePasswordFirstActivity.getPasswordInput(this.activity).requestFocus();
            ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(ChangePasswordFirstActivity.getPasswordInput(this.activity), 1);
        }

        // Returning false lets other handlers still receive the event.
        return false;
    }

}
