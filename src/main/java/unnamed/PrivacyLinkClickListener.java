package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;
import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class PrivacyLinkClickListener implements View.OnClickListener {

    public final RegistByPhoneActivity activity;

    public PrivacyLinkClickListener(RegistByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while RegistByPhoneActivity.shouldIgnoreClick reports true for this activity.
        if (RegistByPhoneActivity.shouldIgnoreClick(activity)) {
            return;
        }
        Context context = activity;
        Class<?> clazz = ServiceProtocolActivity.class;
        Intent intent = new Intent(context, clazz);
        intent.putExtra("privacy", "privacy");
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top is reused rather
        // than stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
