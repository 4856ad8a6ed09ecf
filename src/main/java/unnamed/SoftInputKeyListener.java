/*
 * Listens for keys on a view: releasing the D-pad center key moves focus to the activity's input
 * view and asks the input method manager to show the soft keyboard implicitly.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailThirdActivity;

public class SoftInputKeyListener implements View.OnKeyListener {
    public final RegistByEmailThirdActivity activity;

    public SoftInputKeyListener(RegistByEmailThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            RegistByEmailThirdActivity.getInputView(this.activity).requestFocus();
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(RegistByEmailThirdActivity.getInputView(this.activity), InputMethodManager.SHOW_IMPLICIT);
            // Returns false even after acting, so the key event is not consumed and normal
            // handling of it continues.
            return false;
        }
        return false;
    }
}
