/*
 * Copies each checked-state change of a compound button into the login activity through its static
 * setter, passing isChecked unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;

/**
 * 监听器1
 */
public class PsLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PsLoginCommonActivity activity;

    public PsLoginCheckedListener(PsLoginCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PsLoginCommonActivity.setCheckedState(activity, isChecked);
    }

}
