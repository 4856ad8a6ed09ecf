package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.serviceit.R;

/**
 * A hardware test whose content shows only while a feature is switched on; otherwise a panel with
 * a hint and a button to switch it on replaces the content.
 */
public abstract class SwitchableDiagnoseItem extends DiagnoseTestBase {
    public View switchView;
    public LinearLayout enabledView;
    public View contentView;
    public BroadcastReceiver receiver;

    public SwitchableDiagnoseItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    public abstract int getLayoutId();

    /**
     * Looks up the content's views; runs each time the content is shown.
     */
    public abstract void bindViews();

    public boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Fills the switch panel (its hint and button) shown while the feature is off.
     */
    public void bindSwitchButton() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.diagnose_child_switch, null);
        switchView = view.findViewById(R.id.disabled_dev);
        enabledView = view.findViewById(R.id.enabled_dev);
        contentView = inflater.inflate(getLayoutId(), null);
        enabledView.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Shows the content or the switch panel as the feature's state is now.
     */
    public void refreshState() {
        if (switchView == null) {
            return;
        }
        boolean disabled = isFeatureDisabled();
        switchView.setVisibility(disabled ? View.VISIBLE : View.GONE);
        enabledView.setVisibility(disabled ? View.GONE : View.VISIBLE);
        if (buttonLayout != null && !isAutoCheck()) {
            buttonLayout.setVisibility(disabled ? View.GONE : View.VISIBLE);
        }
        if (disabled) {
            bindSwitchButton();
        } else {
            bindViews();
        }
    }

    @Override
    public void start() {
        super.start();
        refreshState();
    }

    @Override
    public void stop() {
        super.stop();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
