/*
 * Click handler on the login screen that opens the service protocol screen, passing a protocol
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;
import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class PsLoginProtocolClickListener implements View.OnClickListener {
    public final PsLoginActivity activity;

    public PsLoginProtocolClickListener(PsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Drops the click when the activity reports a rapid repeat, so a double tap starts no
        // second screen.
        if (PsLoginActivity.checkRapidClick(activity))
            return;

        Intent intent = new Intent(activity, ServiceProtocolActivity.class);
        intent.putExtra("protocol", "protocol");
        // SINGLE_TOP reuses the protocol screen when it is already on top instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
