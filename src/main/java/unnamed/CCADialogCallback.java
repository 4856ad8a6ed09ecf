/*
 * Forwards challenge progress to a dialog activity. Progress values go to the activity's progress
 * view on the main thread. When the challenge finishes, g is called on that view and the activity
 * is closed. Exceptions are only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lormeto.cyfsecurity.CCADialogActivity;

public class CCADialogCallback implements ChallengeProgress.Listener {
    public final CCADialogActivity activity;

    public CCADialogCallback(CCADialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // Unlike onProgress, this runs directly on the calling thread.
        try {
            CCADialogActivity.getProgressView(activity).g();
            activity.finish();
        } catch (Exception e) {
            LogUtils3.appendLog(e);
        }
    }

    @Override
    public void onProgress(final float progress) {
        try {
            // Views must be updated on the main thread, so the update is posted to the main
            // looper. The catch covers only the posting, not the later run.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    CCADialogActivity.getProgressView(activity).setProgress(progress);
                }
            });
        } catch (Exception e) {
            LogUtils3.appendLog(e);
        }
    }
}
