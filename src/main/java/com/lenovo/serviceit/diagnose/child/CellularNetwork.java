/*
 * Runs the cellular-network diagnosis item. When the item is shown it registers a
 * WifiStateReceiver for Wi‑Fi state and connectivity broadcasts, and it subscribes to WifiUpdate
 * bus events, which call updateDevByState again. isFeatureDisabled sorts the device into one of
 * four mState codes. updateDisableDev reads that code to choose the hint text and the settings
 * button, so its text only matches the device once isFeatureDisabled has run. updateContentView
 * fills the detail rows from the CellularNetworkInfo returned by Utils.getCellularNetworkInfo.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.ItemStatus;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.event.WifiUpdate;
import com.lenovo.serviceit.diagnose.receiver.WifiStateReceiver;
import com.lenovo.serviceit.diagnose.utils.Utils;

import de.greenrobot.event.EventBus;

/**
 * 蜂窝网络
 */
public class CellularNetwork extends SwitchChild {
	
	/**
	 * Codes stored in mState that give the reason the item is disabled. OK has no case in
	 * updateDisableDev, so it leaves the hint and button unchanged.
	 */
	private static final int DIAGNOSE_STATE_OK = 0;
	private static final int DIAGNOSE_STATE_NO_SIM = 1;
	private static final int DIAGNOSE_STATE_WIFI_ON = 2;
	private static final int DIAGNOSE_STATE_CELLULAR_NETWORK_OFF = 3;
	
	/**
	 * isFeatureDisabled sets this back to OK at the start of each call, so it holds the result of
	 * the latest check only.
	 */
	private int mState = DIAGNOSE_STATE_OK;
	
	private ImageView mStatusImage;
	private TextView mStatus;
	private TextView mType;
	private TextView mOperatorHint;
	private TextView mOperator;
	private TextView mStrength;
	private TextView mIsroaming;
	
	public CellularNetwork(Context context, DiagnoseItem type) {
		super(context, type);
	}
	
	@Override
	protected int getContentViewId() {
		return R.layout.diagnose_child_cellular_network;
	}
	
	@Override
	protected ItemStatus getDiagnoseState() {
		// This decides only whether the device supports cellular at all. SIM state and the active
		// connection are judged separately, in isFeatureDisabled.
		return Utils.isCellularNetworkSupported(mContext) ? ItemStatus.Normal : ItemStatus.Unavailable;
	}
	
	@Override
	public void show() {
		super.show();
		
		// A receiver is created and registered only while mReceiver is null, so repeated show()
		// calls do not register a second one while one is held.
		if (mReceiver == null) {
			if (this.mReceiver == null) {
				mReceiver = new WifiStateReceiver();
				IntentFilter filter = new IntentFilter();
				// Both actions are needed because switching between Wi‑Fi and mobile data changes
				// which state isFeatureDisabled reports.
				filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
				filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				mContext.registerReceiver(mReceiver, filter);
			}
		}
		
		updateDevByState();
		
		// The guard keeps repeated show() calls from registering the same subscriber on the bus
		// twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	protected void updateDisableDev() {
		TextView tv = (TextView) mDisabled.findViewById(R.id.switch_hint);
		final Button btn = (Button) mDisabled.findViewById(R.id.switch_button);
		switch (mState) {
		case DIAGNOSE_STATE_NO_SIM:
			tv.setText(R.string.hardware_network_check_no_sim);
			btn.setVisibility(View.GONE);
			break;
		case DIAGNOSE_STATE_WIFI_ON:
			tv.setText(R.string.hardware_network_check_wifi_on);
			btn.setVisibility(View.VISIBLE);
			btn.setText(R.string.hardware_network_check_wifi_turn_off);
			// The button opens the Wi‑Fi settings screen rather than switching Wi‑Fi off itself.
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
			// Activity.
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});
			break;
		case DIAGNOSE_STATE_CELLULAR_NETWORK_OFF:
			tv.setText(R.string.hardware_network_check_disabled);
			btn.setVisibility(View.VISIBLE);
			btn.setText(R.string.hardware_network_check_open_cellular);
			// This opens the general settings screen, where the user has to find the mobile data
			// switch.
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});
			break;
		}
	}
	
	@Override
	protected void updateContentView() {
		// The views are looked up on the first call only and then cached. mStatusImage stands as
		// the marker for all seven fields.
		if (mStatusImage == null) {
			mStatusImage = (ImageView) mContent.findViewById(R.id.status_image);
			mStatus = (TextView) mContent.findViewById(R.id.status);
			mType = (TextView) mContent.findViewById(R.id.type);
			mOperatorHint = (TextView) mContent.findViewById(R.id.operator_hint);
			mOperator = (TextView) mContent.findViewById(R.id.operator);
			mStrength = (TextView) mContent.findViewById(R.id.strength);
			mIsroaming = (TextView) mContent.findViewById(R.id.isroaming);
		}
		
		CellularNetworkInfo info = Utils.getCellularNetworkInfo(mContext);
		mStatus.setText(info.status);
		// The success icon is set whatever text info.status holds.
		mStatusImage.setImageResource(R.drawable.self_success_icon);
		mType.setText(info.type);
		// The operator row and its label are hidden together when operator is null or empty.
		if (TextUtils.isEmpty(info.operator)) {
			mOperatorHint.setVisibility(View.GONE);
			mOperator.setVisibility(View.GONE);
		} else {
			mOperatorHint.setVisibility(View.VISIBLE);
			mOperator.setVisibility(View.VISIBLE);
			mOperator.setText(info.operator);
		}
		mStrength.setText(info.strength);
		mIsroaming.setText(info.isroaming);		
	}

	@Override
	protected boolean isFeatureDisabled() {
		// SIM state is checked first, then the network type. Example: SIM ready with type
		// TYPE_WIFI gives WIFI_ON. SIM ready with any value other than TYPE_WIFI or TYPE_MOBILE
		// gives CELLULAR_NETWORK_OFF. SIM ready with TYPE_MOBILE stays OK and returns false.
		mState = DIAGNOSE_STATE_OK;
		boolean ret = false;
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// Any SIM state other than READY, such as absent or locked, is treated as no SIM.
		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			mState = DIAGNOSE_STATE_NO_SIM;
			ret = true;
		} else {
			int type = Utils.getCurrentNetworkType(mContext);
			if (type == ConnectivityManager.TYPE_WIFI) {
				mState = DIAGNOSE_STATE_WIFI_ON;
				ret = true;
			} else if (type != ConnectivityManager.TYPE_MOBILE) {
				mState = DIAGNOSE_STATE_CELLULAR_NETWORK_OFF;
				ret = true;
			}
		}
		
		return ret;
	}
	
	/**
	 * EventBus calls this on the main thread for each posted WifiUpdate, finding it by its method
	 * name. Nothing calls it directly, hence the unused suppression.
	 */
	@SuppressWarnings("unused")
	public void onEventMainThread(WifiUpdate event) {
		updateDevByState();
	}
	
	/**
	 * Holds plain display strings. Utils.getCellularNetworkInfo fills them and updateContentView
	 * copies them into the views, hiding the operator row when operator is empty.
	 */
	public static class CellularNetworkInfo {
		public String status;
		public String type;
		public String operator;
		public String strength;
		public String isroaming;
	}

}
