/*
 * Bluetooth item built on SwitchChild. show registers one BluetoothReceiver for discovery,
 * connection and adapter-state broadcasts, and subscribes to the EventBus events handled below.
 * When the adapter is off, isFeatureDisabled is true and the disabled view's button asks the
 * system to enable Bluetooth. When it is on, updateContentView shows the adapter name and paired
 * devices and starts discovery. hide cancels any discovery in progress.
 */
package com.lenovo.serviceit.diagnose.child;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.BluetoothFound;
import com.lenovo.serviceit.diagnose.event.BluetoothSearchFinish;
import com.lenovo.serviceit.diagnose.event.BluetoothSearchStart;
import com.lenovo.serviceit.diagnose.event.BluetoothState;
import com.lenovo.serviceit.diagnose.receiver.BluetoothReceiver;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class Bluetooth extends SwitchChild {
	private static final String TAG = Bluetooth.class.getSimpleName();

	private TextView mName;
	private TextView mPaired;
	private TextView mAvailable;

	public Bluetooth(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	public void show() {
		super.show();
		// The receiver is registered only once across repeated show calls and is not released by
		// hide.
		if (mReceiver == null) {
			mReceiver = new BluetoothReceiver();

			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			mContext.registerReceiver(mReceiver, filter);
		}
		updateDevByState();
		// Guards against registering twice when show runs again, since EventBus rejects a
		// subscriber that is already registered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void hide() {
		super.hide();
		BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
		// Discovery is cancelled and the found-devices text cleared only while a search is
		// running.
		if (bAdapter.isDiscovering()) {
			bAdapter.cancelDiscovery();
			mAvailable.setText("");
		}
	}

	@Override
	protected void updateDisableDev() {
		TextView hint = (TextView) mDisabled.findViewById(R.id.switch_hint);
		hint.setText(R.string.hardware_bluetooth_check_unopen_message);
		Button button = (Button) mDisabled.findViewById(R.id.switch_button);
		button.setText(R.string.hardware_bluetooth_check_unopen_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the system prompt to turn Bluetooth on; starting from the application
				// context requires NEW_TASK.
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.getApplicationContext().startActivity(intent);
				GAUtils.sendGAEvent(mContext, "Enable", "Hardware Diagnostics", "Bluetooth/Open Bluetooth", null);
			}
		});
	}

	@Override
	protected int getContentViewId() {
		return R.layout.diagnose_child_bluetooth;
	}

	@Override
	protected void updateContentView() {
		// A null mName marks that the three views have not been looked up yet.
		if (mName == null) {
			mName = (TextView) mContent.findViewById(R.id.hardware_bluetooth_name);
			mPaired = (TextView) mContent.findViewById(R.id.hardware_bluetooth_check_paired_lv);
			mAvailable = (TextView) mContent.findViewById(R.id.hardware_bluetooth_check_available_lv);
		}
		BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> paireBluetoothDevices = bAdapter.getBondedDevices();
		mName.setText(bAdapter.getName());
		String paired = "";
		// Example: paired devices A and B give "A\nB\n"; an empty set leaves the text empty.
		for (BluetoothDevice pairedBluetooth : paireBluetoothDevices) {
			paired = paired + pairedBluetooth.getName() + "\n";
		}
		mPaired.setText(paired);
		Logger.d(TAG, "isDiscovering: " + bAdapter.isDiscovering());
		// Starts a search only if none is running; results return through the receiver as
		// BluetoothFound and search start and finish events.
		if (!bAdapter.isDiscovering()) {
			Logger.d(TAG, "startDiscovery");
			bAdapter.startDiscovery();
		}
	}

	@Override
	protected boolean isFeatureDisabled() {
		// Only STATE_OFF counts as disabled, so the turning-on and turning-off states show the
		// content view.
		return BluetoothAdapter.getDefaultAdapter().getState() == BluetoothAdapter.STATE_OFF;
	}

	public void onEventMainThread(BluetoothFound event) {
		// Replaces the whole available-devices text with the list carried by the event.
		mAvailable.setText(event.available);
	}

	/**
	 * An adapter state change re-evaluates which view fits the new state.
	 */
	public void onEventMainThread(BluetoothState event) {
		updateDevByState();
	}

	public void onEventMainThread(BluetoothSearchStart event) {
		// mContent is null until the content view exists, so early search events are ignored.
		if (mContent != null) {
			mContent.findViewById(R.id.hardware_bluetooth_available_searching).setVisibility(View.VISIBLE);
		}
	}

	public void onEventMainThread(BluetoothSearchFinish event) {
		if (mContent != null) {
			mContent.findViewById(R.id.hardware_bluetooth_available_searching).setVisibility(View.INVISIBLE);
		}
	}
}
