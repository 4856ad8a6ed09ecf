package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordFirstActivity;

public class PasswordFocusListener implements View.OnFocusChangeListener {
    public final ChangePasswordFirstActivity activity;

    public PasswordFocusListener(ChangePasswordFirstActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View view, final boolean focus) {
        if (focus) {
            ((InputMethodManager)activity.getSystemService("input_method")).showSoftInput(ChangePasswordFirstActivity.getPasswordInput(activity), 1);
            ChangePasswordFirstActivity.getPasswordInputFrame(activity).setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            ChangePasswordFirstActivity.getPasswordInputFrame(activity).setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
