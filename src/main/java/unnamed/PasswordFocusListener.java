/*
 * Reacts to focus changes on the password field of one of two password screens. On focus it asks
 * for the soft keyboard for that screen's password input and swaps the field's frame to a focused
 * background; on losing focus it restores the normal background. The constructor used decides
 * which screen's accessors are called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordCompleteActivity;
import com.lenovo.lsf.lenovoid.ui.ChangePasswordFirstActivity;

/**
 * Switches the password field background between its focused and normal drawables; one of the
 * two screens is set.
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {
    /**
     * Exactly one of these two fields is non-null, set by the constructor that was used.
     */
    public final ChangePasswordCompleteActivity activity;
    public final ChangePasswordFirstActivity firstActivity;
    public PasswordFocusListener(ChangePasswordCompleteActivity activity){
        this.activity=activity;
        this.firstActivity = null;
    }

    public PasswordFocusListener(ChangePasswordFirstActivity activity) {
        super();
        this.activity = null;
        this.firstActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The first-screen path is checked first and returns, so the other path runs only when
        // firstActivity is null. The string "input_method" is the value of
        // Context.INPUT_METHOD_SERVICE.
        if (firstActivity != null) {
            if (hasFocus) {
                ((InputMethodManager)firstActivity.getSystemService("input_method")).showSoftInput(ChangePasswordFirstActivity.getPasswordInput(firstActivity), InputMethodManager.SHOW_IMPLICIT);
                ChangePasswordFirstActivity.getPasswordInputFrame(firstActivity).setBackgroundResource(UssUtils.getLsfResourceId(firstActivity, "drawable", "edite_background_focus"));
            } else {
                ChangePasswordFirstActivity.getPasswordInputFrame(firstActivity).setBackgroundResource(UssUtils.getLsfResourceId(firstActivity, "drawable", "edite_background"));
            }
            return;
        }
        // The keyboard is only requested on gaining focus; losing focus changes just the
        // background.
        if (hasFocus) {
            InputMethodManager imm=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(ChangePasswordCompleteActivity.getPasswordEditText(activity),InputMethodManager.SHOW_IMPLICIT);
            ChangePasswordCompleteActivity.getPasswordLayout(activity)
                    .setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            ChangePasswordCompleteActivity.getPasswordLayout(activity)
                    .setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
