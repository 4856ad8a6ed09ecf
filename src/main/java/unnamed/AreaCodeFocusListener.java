package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

/**
 * Gives the account row of the login screen its focused background while the area code has focus.
 */
public class AreaCodeFocusListener implements View.OnFocusChangeListener {
    public final PsLoginActivity activity;

    public AreaCodeFocusListener(PsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PsLoginActivity.getCityOrEmailLayout(activity).setBackgroundResource(UssUtils.getLsfResourceId(activity,
                "drawable", hasFocus ? "edite_background_focus" : "edite_background"));
    }
}
