/*
 * Shows live accelerometer readings. createView inflates the layout and keeps its three bars and
 * three labels. onSensorChanged then writes each axis as a two-decimal number and a bar level.
 * Events arriving before createView are ignored because progressX is still null.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.math.BigDecimal;

public class GravityDiagnoseItem extends DiagnoseItem {

    public ProgressBar progressX;
    public ProgressBar progressY;
    public ProgressBar progressZ;

    public TextView textX;
    public TextView textY;
    public TextView textZ;

    public GravityDiagnoseItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public int getSensorType() {
        return Sensor.TYPE_ACCELEROMETER;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.hardware_gravity_check_message);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.diagnose_child_gravity, null);
        progressX = view.findViewById(R.id.progress_x);
        progressY = view.findViewById(R.id.progress_y);
        progressZ = view.findViewById(R.id.progress_z);

        textX = view.findViewById(R.id.text_x);
        textY = view.findViewById(R.id.text_y);
        textZ = view.findViewById(R.id.text_z);
        return view;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && progressX != null) {
            float[] values = event.values;
            // BigDecimal rounds half-up to two places before formatting; e.g. 1.237f becomes 1.24.
            textX.setText(TextFormatUtils.formatFloatString(String.valueOf(new BigDecimal(values[0]).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue())));
            textY.setText(TextFormatUtils.formatFloatString(String.valueOf(new BigDecimal(values[1]).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue())));
            textZ.setText(TextFormatUtils.formatFloatString(String.valueOf(new BigDecimal(values[2]).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue())));
            // The cast happens before multiplying, and the +10 shift maps -10..10 onto 0..100. For
            // example, -3.7 gives (int)6.3 = 6, then 30.
            progressX.setProgress((int) (values[0] + 10) * 5);
            progressY.setProgress((int) (values[1] + 10) * 5);
            progressZ.setProgress((int) (values[2] + 10) * 5);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
