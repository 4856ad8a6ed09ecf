package unnamed;

/**
 * The UI-thread part of {@link DelayedUiTask}: closes its toast.
 */
public class DelayedUiCallback implements Runnable {
    public final DelayedUiTask task;

    public DelayedUiCallback(DelayedUiTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback.isShowing()) {
            task.callback.dismiss();
        }
    }
}
