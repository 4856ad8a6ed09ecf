/*
 * Records RECORD_TIME of microphone audio to the app's record file and reports Success or Failure
 * to an optional RecordListener. The recorder is prepared on the UI thread in onPreExecute,
 * started and kept running on the worker thread in doInBackground, then stopped and released on
 * the UI thread in onPostExecute. onPostExecute also requires a non-empty file before reporting
 * Success. A non-cancelable loading dialog covers the recording, and setup failures go through
 * handleException instead.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.utils.Logger;
import unnamed.CustomDialog;

import java.io.File;
import java.io.IOException;

public class RecordTask extends AsyncTask<Integer, String, Integer> {

    private static final String TAG = RecordTask.class.getSimpleName();
    
    private static final int RECORD_RESULT_OK = 0;
    private static final int RECORD_RESULT_NO_RECORDER = 1;
    private static final int RECORD_RESULT_ERROR = 2;
    // 3s
    private static final int RECORD_TIME = 3000;

    private Context mContext;
    private CustomDialog mCD;

    /**
     * Created in onPreExecute, started in doInBackground, and stopped or released in onPostExecute
     * or handleException.
     */
    private MediaRecorder recorder;
    public interface RecordListener {
         void onRecordDone(RecordResult recordResult);
    }

    private RecordListener mListener;

    public enum RecordResult {
        Success,
        Failure,
    }

    public RecordTask(Context context, RecordListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Logger.d(TAG, "onPreExecute");
        // The old file is deleted first so the later exists/length check reflects only this
        // recording.
        File dirRecord = new File(Utils.getRecordAbsPath(mContext));
        dirRecord.mkdirs();
        File fileRecord = new File(Utils.getRecordPath(mContext));
        if (fileRecord.exists()) {
            fileRecord.delete();
        }
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs source, then format, then encoder, then output file before
            // prepare; reordering these calls throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(Utils.getRecordPath(mContext));
            recorder.prepare();
            mCD = CustomDialog.showUnCancelableLoading(mContext, mContext.getResources().getString(R.string.recording_text));
        } catch (IllegalStateException | IOException handled) {
            // A setup failure releases the recorder and cancels the task, so onPostExecute is not
            // delivered and the listener hears Failure only from handleException.
            handleException(handled);
        } catch (RuntimeException handled) {
            handleException(handled);
        }
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        Logger.d(TAG, "doInBackground");
        try {
            recorder.start();
            Logger.d(TAG, "recorder started");
            // The sleep is the recording length: the recorder keeps capturing for RECORD_TIME ms
            // until onPostExecute stops it. An exception from start or an interrupted sleep
            // returns RECORD_RESULT_ERROR.
            Thread.sleep(RECORD_TIME);
        } catch (Exception e) {
            Logger.e(TAG, "exception : ", e);
            return RECORD_RESULT_ERROR;
        }
        return RECORD_RESULT_OK;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        Logger.i(TAG, "onPostExecute: " + result);
        // The dialog is dismissed before any toast or listener call, whatever the result.
        if (mCD != null) {
            mCD.dismiss();
            mCD = null;
        }
        if (RECORD_RESULT_ERROR != result) {
            if(RECORD_RESULT_NO_RECORDER == result) {
                showToast(R.string.recoder_no_available_text);
                if (null != mListener) mListener.onRecordDone(RecordResult.Failure);
                cancel(false);
            } else {
                File fileRecord = new File(Utils.getRecordPath(mContext));
                try {
                    // stop finalises the 3GPP file, so the size check after it sees the written
                    // audio. A RuntimeException from stop lands in the catch and is reported as
                    // Failure.
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                    if (fileRecord.exists() && fileRecord.length() != 0) {
                        if (null != mListener)
                            mListener.onRecordDone(RecordResult.Success);
                    } else {
                        showToast(R.string.recoder_no_file);
                        if (null != mListener)
                            mListener.onRecordDone(RecordResult.Failure);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "exception : ", e);
                    recorder.release();
                    if (null != mListener)
                        mListener.onRecordDone(RecordResult.Failure);
                }
            }
        } else {
            recorder.release();
            if (null != mListener) mListener.onRecordDone(RecordResult.Failure);
        }
    }

    private void showToast(int id) {
        if (mContext != null)
            Toast.makeText(mContext, mContext.getString(id), Toast.LENGTH_SHORT).show();
    }

    private void handleException(Throwable e) {
        Logger.e(TAG, "exception : ", e);
        if (recorder != null) recorder.release();
        showToast(R.string.recoder_no_available_text);
        if (null != mListener) mListener.onRecordDone(RecordResult.Failure);
        // cancel(false) lets a running background step finish but keeps onPostExecute from being
        // called, so Failure is reported once.
        cancel(false);
    }

}
