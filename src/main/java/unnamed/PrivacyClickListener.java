/*
 * Handles a tap on the privacy link for either the login screen or the email-registration screen.
 * Each constructor sets one activity field and leaves the other null, and onClick picks its path
 * by whether loginActivity is set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;
import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;
import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

/**
 * Opens the agreement tagged "privacy", unless the activity says the click should be ignored; one
 * of the two screens is set.
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final RegistByEmailActivity activity;
    public final PsLoginActivity loginActivity;

    public PrivacyClickListener(RegistByEmailActivity activity) {
        this.activity = activity;
        this.loginActivity = null;
    }

    public PrivacyClickListener(PsLoginActivity activity) {
        this.activity = null;
        this.loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (loginActivity != null) {
            // When checkRapidClick reports false, ServiceProtocolActivity starts with the extra
            // "privacy". FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is already on top
            // instead of stacking a copy.
            if (!PsLoginActivity.checkRapidClick(this.loginActivity)) {
                Intent it = new Intent(this.loginActivity, ServiceProtocolActivity.class);
                it.putExtra("privacy", "privacy");
                it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.loginActivity.startActivity(it);
            }
            return;
        }
        if (RegistByEmailActivity.shouldIgnoreClick(this.activity)) {
            return;
        }
        // Delegates to the registration screen, passing the clicked view and the "privacy" tag.
        RegistByEmailActivity.handleAgreementClick(this.activity, v, "privacy");
    }
}
