package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class PsLoginEnterKeyListener implements View.OnKeyListener {

    public final PsLoginActivity activity;

    public PsLoginEnterKeyListener(PsLoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the release of D-pad center acts: focus moves to the country field and the soft
        // keyboard is requested.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            PsLoginActivity.getCountryEdit(activity).requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(PsLoginActivity.getCountryEdit(activity), InputMethodManager.SHOW_IMPLICIT);
        }
        // Returns false so the key event still reaches other handlers.
        return false;
    }

}
