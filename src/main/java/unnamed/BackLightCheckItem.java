/*
 * Backs the backlight diagnose item: its status is fixed at Normal, its message formats the
 * current screen brightness into a string resource, start opens the backlight screen, and a
 * backlight event rewrites the item's content text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.activity.BackLightActivity;

/**
 * 处理背光检测项
 */
public class BackLightCheckItem extends BaseCheckItem {

    public BackLightCheckItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        return DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public String getMessage() {
        // The context is cast to Activity to read the brightness, so this item must be built with
        // an Activity context.
        String value = String.format(context.getString(R.string.hardware_back_light_check_message), DeviceInfo.getBrightness((Activity) context));
        return value;
    }

    @Override
    public void start() {
        //背光检测默认进入背光界面.
        Intent intent = new Intent(context, BackLightActivity.class);
        context.startActivity(intent);
    }

    /**
     *
     * @param event 更新检测项状态事件的响应
     */
    public void onEventMainThread(BacklightEvent event) {
        TextView contextTextView = (TextView) this.itemView.findViewById(R.id.content);
        contextTextView.setText(event.text);
    }

}
