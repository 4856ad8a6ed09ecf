/*
 * Reacts to content change notifications by formatting the current brightness into the back-light
 * check message and posting it on the default EventBus as a BacklightEvent.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import de.greenrobot.event.EventBus;

public class BacklightObserver extends ContentObserver {

    public Context context;

    public BacklightObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The context must be a DiagnoseActivity, because it is cast before the brightness is
        // read.
        String msg = String.format(context.getString(R.string.hardware_back_light_check_message), DeviceInfo.getBrightness(((DiagnoseActivity) context)));
        EventBus.getDefault().post(new BacklightEvent(msg));
    }
}
