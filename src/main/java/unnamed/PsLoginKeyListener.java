package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;

public class PsLoginKeyListener implements View.OnKeyListener{
    public final PsLoginCommonActivity activity;

    public PsLoginKeyListener(PsLoginCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // ACTION_UP, so the keyboard opens once, when the center key is released.
        if(event.getAction() == KeyEvent.ACTION_UP){
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    //open soft keyboard
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Focus is not requested before showing the keyboard.
                    inputManager.showSoftInput(PsLoginCommonActivity.getInputField(activity), InputMethodManager.SHOW_IMPLICIT);
                    break;
            }
        }

        // Returns false so the event still reaches the view.
        return false;
    }
}
