/*
 * Diagnose item for the mobile network. getStatus marks it Unavailable when there is no telephony
 * service or no phone type. isFeatureDisabled is true when the SIM is not ready, Wi-Fi is on or
 * mobile data is not connected. bindSwitchButton explains the first of those that applies, and
 * bindViews shows connection, network type, operator and roaming. testPassed is static, so it is
 * shared by all instances and overwritten by both start and bindViews.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/**
 * Cellular network test: state, network type, operator and roaming of the mobile connection. It
 * needs a ready SIM and Wi-Fi switched off. testPassed holds whether a mobile connection was up at
 * the last start, which the quick diagnose reads.
 */
public class CellularTest extends SwitchableDiagnoseItem {
    public static boolean testPassed = false;

    public CellularTest(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public boolean isWifiOn() {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public NetworkInfo getMobileInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo(TYPE_MOBILE) can return null, which is why the callers check info before
        // using it.
        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    }

    public boolean isMobileConnected() {
        NetworkInfo info = getMobileInfo();
        return info != null && info.isConnected();
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // A null TelephonyManager or PHONE_TYPE_NONE gives Unavailable; any other phone type gives
        // Normal.
        return getTelephonyManager() == null || getTelephonyManager().getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                ? DiagnoseHardware.ItemStatus.Unavailable : DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_child_cellular_network;
    }

    @Override
    public boolean isFeatureDisabled() {
        // For example, with the SIM ready and Wi-Fi off but mobile data not connected, this
        // returns true and bindSwitchButton takes its last branch.
        return getTelephonyManager().getSimState() != TelephonyManager.SIM_STATE_READY || isWifiOn() || !isMobileConnected();
    }

    @Override
    public void start() {
        // The connection state is taken before super.start runs, so it reflects the moment the
        // test began.
        testPassed = isMobileConnected();
        super.start();
    }

    @Override
    public void bindSwitchButton() {
        TextView hint = switchView.findViewById(R.id.switch_hint);
        TextView button = switchView.findViewById(R.id.switch_button);
        // The button is visible by default and hidden only when the SIM is not ready, since no
        // settings screen is offered then.
        button.setVisibility(android.view.View.VISIBLE);
        if (getTelephonyManager().getSimState() != TelephonyManager.SIM_STATE_READY) {
            hint.setText(R.string.hardware_network_check_no_sim);
            button.setVisibility(android.view.View.GONE);
        } else if (isWifiOn()) {
            hint.setText(R.string.hardware_network_check_wifi_on);
            button.setText(R.string.hardware_network_check_wifi_turn_off);
            button.setOnClickListener(v -> IntentUtils.safeStartActivity(context, new Intent(Settings.ACTION_WIFI_SETTINGS)));
        } else {
            hint.setText(R.string.hardware_network_check_disabled);
            button.setText(R.string.hardware_network_check_open_cellular);
            // The data roaming settings screen is the one opened to switch cellular data on.
            button.setOnClickListener(v -> IntentUtils.safeStartActivity(context, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)));
        }
    }

    @Override
    public void bindViews() {
        NetworkInfo info = getMobileInfo();
        boolean connected = info != null && info.isConnected();
        testPassed = connected;
        TelephonyManager tm = getTelephonyManager();
        // A network type code at or beyond the length of the name table shows an empty type.
        int type = tm.getNetworkType();
        ((TextView) contentView.findViewById(R.id.status)).setText(connected
                ? R.string.hardware_network_check_statusyes : R.string.hardware_network_check_statusno);
        ((TextView) contentView.findViewById(R.id.type)).setText(
                type < DiagnoseHardware.networkTypeNames.length ? DiagnoseHardware.networkTypeNames[type] : "");
        ((TextView) contentView.findViewById(R.id.operator)).setText(tm.getSimOperatorName());
        ((TextView) contentView.findViewById(R.id.isroaming)).setText(info != null && info.isRoaming()
                ? R.string.hardware_network_check_isroaming_on : R.string.hardware_network_check_isroaming_off);
    }
}
