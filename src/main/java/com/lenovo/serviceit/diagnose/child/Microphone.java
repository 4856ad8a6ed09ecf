/*
 * Runs the microphone item. It records with a RecordTask on the thread pool. On success it runs
 * the inherited play() flow, which plays a sound and then asks for the result. Any other recording
 * result is posted at once as a Forbidden CheckDone.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.CheckResult;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.utils.RecordTask;
import com.lenovo.serviceit.diagnose.utils.RecordTask.RecordResult;
import com.lenovo.serviceit.utils.GAUtils;

import de.greenrobot.event.EventBus;

/**
 * 麦克风
 */
public class Microphone extends PlayRingtone {

	public Microphone(Context context, DiagnoseItem type) {
		super(context, type);
	}
	
	@Override
	protected String getContent() {
		return mContext.getResources().getString(R.string.hardware_micro_check_message);
	}
	
	@Override
	protected void beginCheck() {
		RecordTask recordTask = new RecordTask(mContext, new RecordTask.RecordListener() {
			
			@Override
			public void onRecordDone(RecordResult result) {
				if (result == RecordResult.Success) {
					play();
				} else {
					// Every result other than Success is reported as Forbidden, and no dialog is
					// shown.
					EventBus.getDefault().post(new CheckDone(mType, CheckResult.Forbidden));
				}
			}
		});
		// THREAD_POOL_EXECUTOR keeps the task from queuing behind other AsyncTasks on the default
		// serial executor. 1 is passed as the task's single parameter.
		recordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
		
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}

}
