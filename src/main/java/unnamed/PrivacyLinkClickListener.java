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
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused rather
        // than stacked.
        intent.setFlags(536870912);
        context.startActivity(intent);
    }
}
