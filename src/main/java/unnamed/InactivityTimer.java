/*
 * Schedules activity.finish on a single background thread 300 seconds after construction or after
 * the last onActivity call; each call cancels the pending task before scheduling a new one. After
 * shutdown stops the executor, onActivity schedules nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the scanning activity after five minutes without a scan. onActivity restarts the count.
 */
public final class InactivityTimer {
    public static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final Activity activity;
    public ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        cancel();
        if (!executor.isShutdown()) {
            inactivityFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor thread, not the UI thread.
                    activity.finish();
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public void cancel() {
        if (inactivityFuture != null) {
            // Passing true also interrupts a finish that is already running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        executor.shutdownNow();
    }
}
