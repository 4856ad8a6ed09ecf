package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;

/**
 * Opens the agreement tagged "privacy", unless the activity says the click should be ignored.
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final RegistByEmailActivity activity;

    public PrivacyClickListener(RegistByEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (RegistByEmailActivity.shouldIgnoreClick(this.activity)) {
            return;
        }
        RegistByEmailActivity.handleAgreementClick(this.activity, v, "privacy");
    }
}
