/*
 * Click listener on the login screen that opens the service protocol screen with the extra
 * "protocol" set to "protocol". The activity can block the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class PsLoginProtocolListener  implements View.OnClickListener {
    public final PsLoginCommonActivity activity;

    public PsLoginProtocolListener(PsLoginCommonActivity psloginCommonactivity) {
        activity = psloginCommonactivity;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when isClickBlocked returns true.
        if (PsLoginCommonActivity.isClickBlocked(activity))
            return;
        // The intent is built against the held login activity, which also starts it.
        Intent intent = new Intent(activity,
                ServiceProtocolActivity.class);
        intent.putExtra("protocol", "protocol");
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
