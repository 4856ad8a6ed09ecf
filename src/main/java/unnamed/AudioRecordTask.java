/*
 * Records a short audio clip to the path from UtilsHardware and reports success or failure through
 * RecordCallback. onPreExecute clears any earlier file and prepares the recorder on the UI thread.
 * doInBackground starts recording and sleeps. onPostExecute then stops and releases the recorder
 * and checks that the file is non-empty. A FinishEvent posted on EventBus cancels the task, and
 * onCancelled dismisses the dialog and tears down the recorder; the constructor's EventBus
 * registration is only undone by that event.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.AsyncTask;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.io.File;
import java.io.IOException;
import de.greenrobot.event.EventBus;

public class AudioRecordTask extends AsyncTask<Integer, String, Integer> {
    public Context context;
    public MediaRecorder mediaRecorder;
    public CustomDialog.DialogBuilder progressDialog;
    public RecordCallback listener;

    public enum RecordResult {
        Success,
        Failure
    }

    public interface RecordCallback {
        void onResult(RecordResult recordResult);
    }

    public AudioRecordTask(Context context, RecordCallback recordCallback) {
        this.context = context;
        listener = recordCallback;
        EventBus.getDefault().register(this);
    }

    @Override
    public Integer doInBackground(Integer... numArr) {
        try {
            mediaRecorder.start();
            // This sleep sets the clip length: the recorder runs for about 3000 ms before
            // onPostExecute stops it.
            Thread.sleep(3000);
            return Integer.valueOf(0);
        } catch (Exception unused) {
            return Integer.valueOf(2);
        }
    }

    /**
     * Used when recorder setup in onPreExecute throws: it releases the recorder, shows a toast,
     * reports Failure and cancels without interrupting, so AsyncTask calls onCancelled rather than
     * onPostExecute.
     */
    public final void onRecordError(Throwable th) {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        showToast(R.string.recoder_no_available_text);
        if (listener != null) {
            listener.onResult(RecordResult.Failure);
        }
        cancel(false);
    }

    @Override
    public void onPostExecute(Integer num) {
        super.onPostExecute(num);
        progressDialog.dismiss();
        // Codes 1 and 2 both mean failure and differ only in the toast: 2 shows the fail text and
        // 1 the not-available text.
        if (2 == num.intValue() || 1 == num.intValue()) {
            mediaRecorder.release();
            showToast(2 == num.intValue() ? R.string.recoder_fail_text : R.string.recoder_no_available_text);
            if (listener != null) {
                listener.onResult(RecordResult.Failure);
            }
            cancel(false);
            return;
        }
        File file = new File(UtilsHardware.getRecordFilePath());
        try {
            // stop must come before reset and release; if stop throws, the catch below still
            // releases the recorder and reports Failure.
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            // A missing file and a zero-length file both count as failure, so Success needs real
            // recorded data.
            if (file.exists() && file.length() != 0) {
                if (listener != null) {
                    listener.onResult(RecordResult.Success);
                }
            } else {
                showToast(R.string.recoder_no_file);
                if (listener != null) {
                    listener.onResult(RecordResult.Failure);
                }
            }
        } catch (Exception unused) {
            mediaRecorder.release();
            if (listener != null) {
                listener.onResult(RecordResult.Failure);
            }
        }
    }

    public final void showToast(int i) {
        Context context = this.context;
        HelpApp.toast(context, context.getString(i));
    }

    /**
     * Runs on the main thread through EventBus; cancel(true) interrupts the background sleep, and
     * unregistering ends this task's subscription.
     */
    public void onEventMainThread(FinishEvent finishEvent) {
        cancel(true);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mediaRecorder != null) {
            try {
                // stop throws a RuntimeException when nothing was recorded or the recorder never
                // started; it is swallowed so release still runs.
                mediaRecorder.stop();
            } catch (RuntimeException unused) {
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The directory is created first, and the old file is deleted so the size check in
        // onPostExecute only sees this run's output.
        new File(UtilsHardware.getRecordDir()).mkdirs();
        File file = new File(UtilsHardware.getRecordFilePath());
        if (file.exists()) {
            file.delete();
        }
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(1);
            mediaRecorder.setOutputFormat(1);
            mediaRecorder.setAudioEncoder(1);
            mediaRecorder.setOutputFile(UtilsHardware.getRecordFilePath());
            mediaRecorder.prepare();
            // The dialog is built only after prepare succeeds, so after a setup error it stays
            // null.
            progressDialog = CustomDialog.createProgressBuilder(context, R.string.recording_text);
        } catch (IllegalStateException | IOException e) {
            onRecordError(e);
        } catch (RuntimeException e) {
            onRecordError(e);
        }
    }
}
