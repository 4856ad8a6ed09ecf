/*
 * Hardware diagnostic item for the vibrator. createView inflates a child layout whose icon
 * vibrates the device while it is pressed. A touch down highlights the icon and starts a long
 * vibration, while release or cancel restores the icon and cancels the vibration. stop does the
 * same cleanup when the test ends, and getStatus always reports Normal.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.serviceit.R;

public class VibrationDiagnoseItem extends DiagnoseTestBase {
    public Vibrator vibrator;
    public ImageView vibrationIcon;

    public VibrationDiagnoseItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public void stop() {
        super.stop();
        // Both fields are set only after createView and the first touch, so stop checks each one
        // for null.
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (vibrationIcon != null) {
            vibrationIcon.setImageResource(R.drawable.ic_vibration_in_view);
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.hardware_vibrator_message);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        return DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View child = inflater.inflate(R.layout.diagnose_child_vibration, null);
        vibrationIcon = child.findViewById(R.id.vibrate);
        vibrationIcon.setOnTouchListener(this::onVibrationTouch);
        return child;
    }

    public final boolean onVibrationTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrationIcon.setImageResource(R.drawable.ic_vibration_in_view_high_light);
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // 600 * 1000 ms is 600 seconds, so the vibration effectively lasts until the
                // finger lifts and cancel is called.
                vibrator.vibrate(600 * 1000);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                vibrationIcon.setImageResource(R.drawable.ic_vibration_in_view);
                vibrator.cancel();
                return true;
            default:
                break;
        }
        return false;
    }
}
