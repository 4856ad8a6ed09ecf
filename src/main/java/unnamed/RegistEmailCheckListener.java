/*
 * Forwards each checked-state change of a compound button to the static
 * RegistByEmailActivity.updateCheckState, passing the activity this listener was built with.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;

public class RegistEmailCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegistByEmailActivity activity;

    public RegistEmailCheckListener(RegistByEmailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegistByEmailActivity.updateCheckState(activity, isChecked);
    }
}
