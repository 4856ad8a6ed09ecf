package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.FindPasswordActivity;

/**
 * 监听器2
 */
public class FindPasswordKeyListener implements View.OnKeyListener{
    public final FindPasswordActivity activity;

    public FindPasswordKeyListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // ACTION_UP, so this reacts once per press, when the key is released.
        if(event.getAction() == KeyEvent.ACTION_UP){
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    FindPasswordActivity.getInputField(activity).requestFocus();
                    //打开软键盘
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Focus is requested first so the keyboard attaches
                    // to the input field.
                    inputManager.showSoftInput(FindPasswordActivity.getInputField(activity), InputMethodManager.SHOW_IMPLICIT);
                    break;
                default:
                    break;
            }
        }

        // Always false, so the key event still reaches other handlers.
        return false;
    }
}
