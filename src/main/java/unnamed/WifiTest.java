/*
 * A Wi-Fi diagnose item. On start it records whether Wi-Fi is on and connected, and while a view
 * exists it listens for Wi-Fi broadcasts and bus events. bindViews fills the status, name, IP,
 * speed and signal rows, then rebuilds a chart of the strongest named networks from the latest
 * scan. A WifiStateEvent on the bus leads to refreshState, so the screen follows changes while the
 * item is started. stop removes it from the bus again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.receiver.WifiStateReceiver;
import com.lenovo.serviceit.support.diagnose.widget.ChartView;

import java.util.ArrayList;
import java.util.List;
import de.greenrobot.event.EventBus;

/**
 * Wi-Fi test: connection state, network name, IP address, speed and signal, and a chart of the
 * strongest networks in range. testPassed holds whether Wi-Fi was connected at the last start, which
 * the quick diagnose reads.
 */
public class WifiTest extends SwitchableDiagnoseItem {
    /**
     * Static, so it is shared by every instance; start and bindViews overwrite it with slightly
     * different rules.
     */
    public static boolean testPassed = false;

    public WifiTest(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    public WifiManager getWifiManager() {
        // Taken from the application context, so the manager does not depend on the item's own
        // context.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null network info counts as not connected.
        return info != null && info.isConnected();
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_child_wifi;
    }

    @Override
    public boolean isFeatureDisabled() {
        // True whenever the Wi-Fi radio is off, whether or not a network is joined.
        return !getWifiManager().isWifiEnabled();
    }

    @Override
    public void start() {
        // Set before the rootView check, so it is updated even when no view exists. It needs both
        // the radio on and a connection.
        testPassed = getWifiManager().isWifiEnabled() && isConnected();
        if (rootView != null) {
            // The receiver is created and registered only once per item; later starts reuse it.
            if (receiver == null) {
                receiver = new WifiStateReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                context.registerReceiver(receiver, filter);
            }
            // EventBus throws if the same subscriber registers twice, so the check keeps repeated
            // starts safe.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        // Without this, onEventMainThread would keep refreshing an item that is no longer started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void bindSwitchButton() {
        ((TextView) switchView.findViewById(R.id.switch_hint)).setText(R.string.hardware_wifi_not_open_message);
        TextView button = switchView.findViewById(R.id.switch_button);
        button.setText(R.string.hardware_wifi_open);
        // The user turns Wi-Fi on in the system settings; safeStartActivity handles the case where
        // no screen matches.
        button.setOnClickListener(v -> IntentUtils.safeStartActivity(context, new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    @Override
    public void bindViews() {
        boolean connected = isConnected();
        // This uses only the connection state, unlike start, which also checks that the radio is
        // on.
        testPassed = connected;
        TextView status = contentView.findViewById(R.id.status);
        status.setText(connected ? R.string.wifi_status_connected : R.string.wifi_status_disconnected);
        // All four rows keep the not-applicable text unless the device is connected.
        String notApplicable = context.getString(R.string.hardware_wifi_network_not_applicable);
        String name = notApplicable;
        String ip = notApplicable;
        String speed = notApplicable;
        String strength = notApplicable;
        if (connected) {
            WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
            int address = wifiInfo.getIpAddress();
            name = wifiInfo.getSSID();
            ip = (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + "." + ((address >> 24) & 0xff);
            speed = wifiInfo.getLinkSpeed() + " " + context.getString(R.string.Mbps);
            strength = wifiInfo.getRssi() + " " + context.getString(R.string.wifi_strength);
        }
        ((TextView) contentView.findViewById(R.id.name)).setText(name);
        ((TextView) contentView.findViewById(R.id.ip)).setText(ip);
        ((TextView) contentView.findViewById(R.id.speed)).setText(speed);
        ((TextView) contentView.findViewById(R.id.strength)).setText(strength);
        updateChart();
    }

    /**
     * Up to eight networks by name, strongest first.
     */
    public void updateChart() {
        // The scan list can be null, which is checked below; a null list leaves the chart empty.
        List<ScanResult> results = getWifiManager().getScanResults();
        List<String> names = new ArrayList<>();
        List<Integer> levels = new ArrayList<>();
        if (results != null) {
            // Sorts a new list rather than the one the manager returned.
            List<ScanResult> sorted = new ArrayList<>(results);
            // Strongest signal first: a level of -40 comes before -70.
            sorted.sort((a, b) -> Integer.compare(b.level, a.level));
            for (ScanResult result : sorted) {
                // Skips networks with an empty name and repeated names. Because the list is
                // sorted, each name keeps its strongest level.
                if (!TextUtils.isEmpty(result.SSID) && !names.contains(result.SSID)) {
                    names.add(result.SSID);
                    levels.add(result.level);
                }
                // At most eight networks are charted.
                if (names.size() == 8) {
                    break;
                }
            }
        }
        LinearLayout graphic = contentView.findViewById(R.id.graphic);
        // Cleared on each call so repeated binds do not stack charts.
        graphic.removeAllViews();
        if (!names.isEmpty()) {
            ChartView chartView = new ChartView(context);
            chartView.labels = names.toArray(new String[0]);
            chartView.values = levels.toArray(new Integer[0]);
            // Fixed height of 420 pixels, full width.
            graphic.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 420));
        }
    }

    /**
     * Called by EventBus on the main thread for each WifiStateEvent while this item is registered.
     */
    public void onEventMainThread(WifiStateEvent event) {
        refreshState();
    }
}
