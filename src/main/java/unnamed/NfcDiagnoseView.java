/*
 * Diagnostic item for NFC. When the adapter is missing or NFC is off, it treats the feature as
 * disabled and binds a switch panel whose button opens the system NFC settings. Otherwise it binds
 * a layout with a tag row. start refreshes state and registers with the default EventBus, after
 * which StringHolder events reveal the tag row and show their text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import de.greenrobot.event.EventBus;

public class NfcDiagnoseView extends SwitchableDiagnoseItem {
    /**
     * Assigned as a side effect of isFeatureDisabled; null on a device without NFC.
     */
    public NfcAdapter nfcAdapter;
    public TextView tagValueView;
    public RelativeLayout tagLayout;

    public NfcDiagnoseView(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public void start() {
        super.start();
        refreshState();
        // start can run more than once, and EventBus rejects a second register of the same
        // subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_child_nfc;
    }

    @Override
    public boolean isFeatureDisabled() {
        // Asks the application instance from HelpApp for the service, not this item's context.
        NfcManager nfcManager = (NfcManager) HelpApp.getInstance().getSystemService(Context.NFC_SERVICE);
        nfcAdapter = nfcManager.getDefaultAdapter();
        // True both when the hardware is absent and when NFC is switched off, so both count as
        // disabled.
        return nfcAdapter == null || !nfcAdapter.isEnabled();
    }

    @Override
    public void bindViews() {
        tagValueView = contentView.findViewById(R.id.nfc_tag_value);
        tagLayout = contentView.findViewById(R.id.rl_tag);
    }

    @Override
    public void bindSwitchButton() {
        TextView switchHint = switchView.findViewById(R.id.switch_hint);
        switchHint.setText(R.string.hardware_nfc_not_open_message);
        TextView switchText = switchView.findViewById(R.id.switch_button);
        switchText.setText(R.string.hardware_nfc_open);
        switchView.findViewById(R.id.switch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                IntentUtils.safeStartActivity(NfcDiagnoseView.this.context, intent);
            }
        });
    }

    /**
     * By the onEventMainThread naming convention, EventBus delivers StringHolder posts here on the
     * main thread.
     */
    public void onEventMainThread(StringHolder stringHolder) {
        // tagValueView and tagLayout are set together in bindViews; events that arrive before that
        // are dropped.
        if (tagValueView != null) {
            tagLayout.setVisibility(View.VISIBLE);
            tagValueView.setText(stringHolder.value);
        }
    }
}
