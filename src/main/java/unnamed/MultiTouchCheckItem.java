/*
 * Hardware check item for multi-touch. start launches MultiTouchActivity through the inherited
 * context field, and getMessage reads a string resource. getStatus always reports Normal, whatever
 * the activity finds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.activity.MultiTouchActivity;

public class MultiTouchCheckItem extends BaseCheckItem {

    public MultiTouchCheckItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public void start() {
        Intent intent = new Intent(context, MultiTouchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.hardware_multi_touch_check_message);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        return DiagnoseHardware.ItemStatus.Normal;
    }
}
