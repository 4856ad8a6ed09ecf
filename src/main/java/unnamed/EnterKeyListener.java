/*
 * Key listener for RegistByEmailThirdActivity. When the D-pad center key is released, it moves
 * focus to the activity's email field and asks the input method to show the soft keyboard for that
 * field.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailThirdActivity;

public class EnterKeyListener implements View.OnKeyListener {

    public final RegistByEmailThirdActivity activity;

    public EnterKeyListener(RegistByEmailThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so one key press triggers the focus and keyboard request
        // once, on release, not on both down and up.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                // Open soft keyboard when the D-pad center key is released
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    RegistByEmailThirdActivity.getEmailEdit(activity).requestFocus();
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(RegistByEmailThirdActivity.getEmailEdit(activity), InputMethodManager.SHOW_IMPLICIT);
                    break;
                default:
                    break;
            }
        }
        // Returns false on every path, so the event is never consumed and the view's own key
        // handling still runs afterwards.
        return false;
    }
}
