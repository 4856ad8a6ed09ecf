package unnamed;

import android.content.Intent;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;
import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class PrivacyClickListener implements View.OnClickListener {
    public final PsLoginActivity activity;

    public PrivacyClickListener(PsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that checkRapidClick flags open nothing.
        if (!PsLoginActivity.checkRapidClick(this.activity)) {
            Intent it = new Intent(this.activity, ServiceProtocolActivity.class);
            it.putExtra("privacy", "privacy");
            // setFlags replaces any flags already on the intent rather than adding to them.
            it.setFlags(536870912);
            this.activity.startActivity(it);
        }
    }
}
