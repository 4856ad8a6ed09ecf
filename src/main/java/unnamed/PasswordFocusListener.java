package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordCompleteActivity;

/**
 * Switches the password field background between its focused and normal drawables.
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {
    public final ChangePasswordCompleteActivity activity;
    public PasswordFocusListener(ChangePasswordCompleteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is not an explicit user request, so the input method may decline to
            // show the keyboard.
            imm.showSoftInput(ChangePasswordCompleteActivity.getPasswordEditText(activity),InputMethodManager.SHOW_IMPLICIT);
            ChangePasswordCompleteActivity.getPasswordLayout(activity)
                    .setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            ChangePasswordCompleteActivity.getPasswordLayout(activity)
                    .setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
