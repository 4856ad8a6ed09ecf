/*
 * Volume key item shown inside the list. A progress bar is reset to 50 on each show and moves down
 * or up by 10 as volume key events arrive over the event bus. The item receives those events only
 * between show and hide.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.KeyEventVolumeDown;
import com.lenovo.serviceit.diagnose.event.KeyEventVolumeUp;

import de.greenrobot.event.EventBus;

public class VolumeButton extends InViewChild {

	private ProgressBar mProgress;

	public VolumeButton(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
		
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_volume_button_check_message);
	}

	@Override
	public void show() {
		super.show();
		
		mProgress.setProgress(50);
		// Subscription starts only here, so key events are ignored until the item is shown.
		EventBus.getDefault().register(this);
	}

	@Override
	public void hide() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}


	@Override
	protected View getFunctionView(LayoutInflater inflator) {
		View view = inflator.inflate(R.layout.diagnose_child_volume_button, null);
		mProgress = (ProgressBar)view.findViewById(R.id.volume);
		
		return view;
	}

	public void onEventMainThread(KeyEventVolumeDown event) {
		int progress = mProgress.getProgress();
		// At 0 no step is taken; from the starting 50, five presses reach 0 and further presses
		// leave it there.
		progress -= (progress == 0 ? 0: 10);
		mProgress.setProgress(progress);
		
	}

	public void onEventMainThread(KeyEventVolumeUp event) {
		int progress = mProgress.getProgress();
		// Mirrors volume down, stopping at 100.
		progress += (progress == 100 ? 0: 10);
		mProgress.setProgress(progress);
		
	}
}
