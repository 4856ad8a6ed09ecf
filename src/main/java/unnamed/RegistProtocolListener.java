/*
 * Click listener on the phone registration screen that opens the service protocol screen with the
 * extra "protocol" set to "protocol". The activity can veto the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;
import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class RegistProtocolListener implements View.OnClickListener {
    public final RegistByPhoneActivity activity;

    public RegistProtocolListener(RegistByPhoneActivity registbyphoneactivity) {
        activity = registbyphoneactivity;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when shouldIgnoreClick returns true.
        if (RegistByPhoneActivity.shouldIgnoreClick(activity))
            return;
        // The intent is built against the held registration activity, which also starts it.
        Intent intent = new Intent(activity,
                ServiceProtocolActivity.class);
        intent.putExtra("protocol", "protocol");
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
