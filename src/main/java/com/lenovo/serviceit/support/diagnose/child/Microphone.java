package com.lenovo.serviceit.support.diagnose.child;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.serviceit.R;

import unnamed.AudioRecordTask;
import unnamed.BasePlayServiceActivity;
import unnamed.DiagnoseHardware;
import unnamed.DialogHelper;

/**
 * Records three seconds, then plays the recording back (PlayService plays the recorded file for
 * this item). A recording that fails is reported as Forbidden.
 */
public class Microphone extends BasePlayServiceActivity {

    public Microphone(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.hardware_micro_check_message);
    }

    @Override
    public void start() {
        new AudioRecordTask(context, result -> {
            if (result == AudioRecordTask.RecordResult.Success) {
                startPlayService();
            } else {
                DialogHelper.postResult(diagnoseItem, DiagnoseHardware.CheckResult.Forbidden);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
    }
}
