/*
 * Wi-Fi item built on the switch panel. When Wi-Fi is off, it shows a button that opens the system
 * Wi-Fi settings. When Wi-Fi is on, it shows the connection state and MAC, plus a chart of nearby
 * networks; for a connected network it also shows the SSID, BSSID, IP, link speed and signal
 * strength. show registers a WifiStateReceiver for Wi-Fi state, network state and scan results,
 * refreshes the panel and subscribes to the event bus. Each WifiUpdate event repeats the refresh
 * through updateDevByState, and SwitchChild.hide undoes both registrations.
 */
package com.lenovo.serviceit.diagnose.child;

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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.WifiUpdate;
import com.lenovo.serviceit.diagnose.receiver.WifiStateReceiver;
import com.lenovo.serviceit.diagnose.utils.UsableWifiComparator;
import com.lenovo.serviceit.support.diagnose.widget.ChartView;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Wifi extends SwitchChild {

	private static final String TAG = Wifi.class.getSimpleName();
	private TextView mStatus;
	private ImageView mStatusImage;
	private TextView mName;
	private TextView mIP;
	private TextView mAddress;
	private TextView mSpeed;
	private TextView mStrength;

	public Wifi(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected boolean isFeatureDisabled() {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Only WIFI_STATE_DISABLED counts as off; the enabling, disabling and unknown states show
        // the enabled content.
        return wm.getWifiState() == WifiManager.WIFI_STATE_DISABLED;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.diagnose_child_wifi;
	}

	@Override
	public void show() {
	    super.show();
        // The null check keeps repeated show calls from registering a second receiver;
        // SwitchChild.hide unregisters it and resets the field.
        if (mReceiver == null) {
            mReceiver = new WifiStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            mContext.registerReceiver(mReceiver, filter);
        }

        // Refreshes on every show, because the Wi-Fi state may have changed while the item was
        // hidden, for example after the user visited settings.
        updateDevByState();		
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
	}
	
    @Override
    protected void updateDisableDev() {
        ((TextView) mDisabled.findViewById(R.id.switch_hint))
                .setText(R.string.hardware_wifi_not_open_message);
        ((Button) mDisabled.findViewById(R.id.switch_button))
                .setText(R.string.hardware_wifi_open);
        ((Button) mDisabled.findViewById(R.id.switch_button))
                .setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The settings screen is launched from mContext with FLAG_ACTIVITY_NEW_TASK, which
                // Android requires when the context is not an Activity; an analytics event records
                // the tap.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                GAUtils.sendGAEvent(mContext, "Enable", "Hardware Diagnostics",
                        "Wifi/Open Wi-Fi", null);
            }
        });
    }

    @Override
    protected void updateContentView() {
        if (mContent != null) {
            // The view lookups are done once; mName stands in for all seven fields, since they are
            // always assigned together.
            if (mName == null) {
                mStatus = (TextView)mContent.findViewById(R.id.status);
                mStatusImage = (ImageView)mContent.findViewById(R.id.status_image);
                mName = (TextView)mContent.findViewById(R.id.name);
                mIP = (TextView)mContent.findViewById(R.id.ip);
                mAddress = (TextView)mContent.findViewById(R.id.address);
                mSpeed = (TextView)mContent.findViewById(R.id.speed);
                mStrength = (TextView)mContent.findViewById(R.id.strength);
            }
            updateWifiInfo();
            updateWifiChart();
        }
    }

	private void updateWifiInfo() {
	    ConnectivityManager connectivityManager = (ConnectivityManager) mContext
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    // This state drives both the status line and whether the detailed connection fields are
	    // filled.
	    NetworkInfo.State state = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        Logger.d(TAG, "state: " + state);
        updateWifiStatus(state);
	    
		WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wm.getConnectionInfo();
		
	    ((TextView)mContent.findViewById(R.id.mac)).setText(wifiInfo.getMacAddress());
		if (state == NetworkInfo.State.CONNECTED) {
	        Logger.d(TAG, "wifiInfo: " + wifiInfo.toString());
			
			// the IP address is stored little-endian
			int ip = wifiInfo.getIpAddress();
			// For example, 0x0101A8C0 has low byte 0xC0 = 192, then 0xA8 = 168, 0x01 = 1 and 0x01
			// = 1, giving 192.168.1.1.
			String ipStr = new StringBuilder()
						.append(ip & (0xff)).append(".")
						.append((ip >> 8) & 0xff).append(".")
						.append((ip >> 16) & 0xff).append(".")
						.append((ip >> 24) & 0xff).toString();
			
			mAddress.setText(wifiInfo.getBSSID());
			mIP.setText(ipStr);
			mName.setText(String.valueOf(wifiInfo.getSSID()));
			mSpeed.setText(new StringBuilder().append(String.valueOf(wifiInfo.getLinkSpeed())).append(mContext.getString(R.string.Mbps)).toString());
			mStrength.setText(new StringBuilder().append(wifiInfo.getRssi()).append(mContext.getString(R.string.wifi_strength)).toString());
			
		} else {
			// Any state other than CONNECTED, including CONNECTING, shows the not-applicable text
			// in all five detail fields; the MAC above is set in every state.
			mAddress.setText(mContext.getString(R.string.hardware_wifi_network_not_applicable));
			mIP.setText(mContext.getString(R.string.hardware_wifi_network_not_applicable));
			mName.setText(mContext.getString(R.string.hardware_wifi_network_not_applicable));
			mSpeed.setText(mContext.getString(R.string.hardware_wifi_network_not_applicable));
			mStrength.setText(mContext.getString(R.string.hardware_wifi_network_not_applicable));
		}
	}

	/**
	 * Maps each NetworkInfo.State to a status text; only CONNECTED and DISCONNECTED show an icon
	 * (success or failure), and the other states hide it.
	 */
	private void updateWifiStatus(NetworkInfo.State state) {
		if (state == NetworkInfo.State.CONNECTING) {
			mStatus.setText(R.string.wifi_status_connecting);
			mStatusImage.setVisibility(View.GONE);
		} else if (state == NetworkInfo.State.CONNECTED) {
			mStatus.setText(R.string.wifi_status_connected);
			mStatusImage.setImageResource(R.drawable.self_success_icon);
			mStatusImage.setVisibility(View.VISIBLE);
		} else if (state == NetworkInfo.State.SUSPENDED) {
			mStatus.setText(R.string.wifi_status_suspended);
			mStatusImage.setVisibility(View.GONE);
		} else if (state == NetworkInfo.State.DISCONNECTING) {
			mStatus.setText(R.string.wifi_status_disconnecting);
			mStatusImage.setVisibility(View.GONE);
		} else if (state == NetworkInfo.State.DISCONNECTED) {
			mStatus.setText(R.string.wifi_status_disconnected);
			mStatusImage.setImageResource(R.drawable.self_failure_icon);
			mStatusImage.setVisibility(View.VISIBLE);
		} else if (state == NetworkInfo.State.UNKNOWN) {
			mStatus.setText(R.string.battery_status_unknown);
			mStatusImage.setVisibility(View.GONE);
		}
	}

	private void updateWifiChart() {
		WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> wifiSs = wm.getScanResults();
		// When getScanResults returns null, the previous chart, if any, stays in place.
		if(wifiSs != null){
			UsableWifiComparator bc = new UsableWifiComparator();  
	        // Sorting first decides which networks win the eight slots. It also decides which
	        // entry supplies the level when an SSID appears more than once, since only its first
	        // occurrence is kept.
	        Collections.sort(wifiSs, bc);
	        
	        // collect up to 8 distinct, non-empty SSIDs for the chart
	        List<String> usableWifiName = new ArrayList<String>();
	        List<Integer> usableWifiLevel = new ArrayList<Integer>();
	        for(int i=0; i<wifiSs.size(); i++){
	        	if(!TextUtils.isEmpty(wifiSs.get(i).SSID) && !usableWifiName.contains(wifiSs.get(i).SSID)){
	        		usableWifiName.add(wifiSs.get(i).SSID);
	        		usableWifiLevel.add(wifiSs.get(i).level);
	        	}
	        	// Stops once eight names are collected. With fewer distinct non-empty SSIDs the
	        	// whole list is scanned, and networks with empty SSIDs never appear.
	        	if(usableWifiName.size()==8)
	        		break;
	        }
	        
	        LinearLayout lvwifiusable = (LinearLayout)mContent.findViewById(R.id.graphic);
	        ChartView chartView = new ChartView(mContext);
	        chartView.labels = usableWifiName.toArray(new String[0]);
	        chartView.values = usableWifiLevel.toArray(new Integer[0]);
	        // The old chart is removed first so repeated refreshes replace it rather than stacking
	        // charts; the height 420 is in pixels.
	        lvwifiusable.removeAllViews();
	        lvwifiusable.addView(chartView,new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 420));
	        lvwifiusable.setGravity(Gravity.CENTER);
		}
	}
	
	public void onEventMainThread(WifiUpdate event) {
	    // Re-evaluates which panel to show, so switching Wi-Fi on or off updates the item while it
	    // is visible.
	    updateDevByState();
	}
}
