package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lenovo.serviceit.R;
import de.greenrobot.event.EventBus;

/**
 * A hardware test run by start() (playing a sound, opening a test screen); its message and a
 * button that runs it again are shown in the item. The result comes back through the dialogs of
 * DialogHelper. Subscribed to EventBus until the diagnose screen is destroyed.
 */
public abstract class BaseCheckItem extends AbstractViewController {
    public DiagnoseHardware.DiagnoseItem diagnoseItem;
    public View itemView;

    public BaseCheckItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
        diagnoseItem = item;
        EventBus.getDefault().register(this);
    }

    public abstract String getMessage();

    public abstract DiagnoseHardware.ItemStatus getStatus();

    @Override
    public abstract void start();

    @Override
    public View createView() {
        itemView = LayoutInflater.from(context).inflate(R.layout.diagnose_child_simple, null);
        titleView = itemView.findViewById(R.id.content);
        View begin = itemView.findViewById(R.id.begin);
        if (getStatus() == DiagnoseHardware.ItemStatus.Normal) {
            titleView.setText(getMessage());
            begin.setOnClickListener(v -> start());
        } else {
            titleView.setText(R.string.hardware_check_no_device);
            begin.setVisibility(View.GONE);
        }
        return itemView;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onBind() {
    }

    public void onEventMainThread(DestroyEvent event) {
        EventBus.getDefault().unregister(this);
    }
}
