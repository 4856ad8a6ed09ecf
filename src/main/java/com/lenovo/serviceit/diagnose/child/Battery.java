/*
 * Battery item built on SwitchChild and never treated as disabled. show registers a
 * BatteryReceiver for ACTION_BATTERY_CHANGED and subscribes to the EventBus; each
 * BatteryStatusChange then fills eight text views that updateContentView looks up once.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.BatteryStatusChange;
import com.lenovo.serviceit.diagnose.receiver.BatteryReceiver;

import de.greenrobot.event.EventBus;

public class Battery extends SwitchChild {
	private TextView mInCharge;
	private TextView mTemperature;
	private TextView mMax;
	private TextView mPercent;
	private TextView mSituation;
	private TextView mState;
	/**
	 * This field hides BaseChild's mType, so inside Battery mType means this TextView, while the
	 * item type still goes to super.
	 */
	private TextView mType;
	private TextView mVoltage;

	public Battery(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_charge_check_message);
	}

	@Override
	public void show() {
		super.show();
		mReceiver = new BatteryReceiver();
		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		// battery state at once.
		mContext.registerReceiver(mReceiver, batteryFilter);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void updateDisableDev() {
	}

	@Override
	protected int getContentViewId() {
		return R.layout.diagnose_child_battery;
	}

	@Override
	protected void updateContentView() {
		// A null mInCharge marks that the views have not been looked up yet; all eight are found
		// together.
		if (mInCharge == null) {
			mInCharge = (TextView) mContent.findViewById(R.id.hardware_charge_battery_or_not);
			mTemperature = (TextView) mContent.findViewById(R.id.hardware_charge_temperature);
			mMax = (TextView) mContent.findViewById(R.id.hardware_charge_max);
			mPercent = (TextView) mContent.findViewById(R.id.hardware_charge_check_percent_tv);
			mSituation = (TextView) mContent.findViewById(R.id.hardware_charge_situation);
			mState = (TextView) mContent.findViewById(R.id.hardware_charge_state);
			mType = (TextView) mContent.findViewById(R.id.hardware_charge_battery_type);
			mVoltage = (TextView) mContent.findViewById(R.id.hardware_charge_voltage);
		}
	}

	@Override
	protected boolean isFeatureDisabled() {
		return false;
	}

	/**
	 * Needs updateContentView to have run first; otherwise these TextViews are null.
	 */
	public void onEventMainThread(BatteryStatusChange event) {
		mInCharge.setText(event.status.acString);
		mTemperature.setText(event.status.temperatureF);
		// The scale is shown with a percent sign, next to the level, which also carries one.
		mMax.setText(event.status.scale + "%");
		mPercent.setText(event.status.level + "%");
		mSituation.setText(event.status.healthString);
		mState.setText(event.status.statusString);
		mType.setText(event.status.technology);
		// Voltage arrives in millivolts, so 4200 is shown as "4.2".
		mVoltage.setText(String.valueOf((double) event.status.voltage / 1000));
	}
}
