/*
 * Waits 800 ms on the thread that runs it, then posts to the activity's UI thread to dismiss the
 * toast if it is still showing. Because of the isShowing check, a toast that something else has
 * already closed is left alone.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Closes a {@link CenteredToast} after a short while; runs on a worker thread.
 */
public class ToastRunnable implements Runnable {
    public final Activity activity;
    public final CenteredToast toast;

    public ToastRunnable(Activity activity, CenteredToast toast) {
        this.activity = activity;
        this.toast = toast;
    }

    @Override
    public void run() {
        SystemClock.sleep(800L);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast.isShowing()) {
                    toast.dismiss();
                }
            }
        });
    }
}
