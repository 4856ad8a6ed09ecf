/*
 * Forwards each check change of the terms box to the login activity it was built with.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

/**
 * Records on the login screen whether the terms are accepted.
 */
public class ProvicyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PsLoginActivity activity;

    public ProvicyCheckListener(PsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking clears the flag too, so the activity's value follows the box.
        PsLoginActivity.setProvicyAccepted(activity, isChecked);
    }
}
