/*
 * Runs one check of a warranty against a listener. run reports the start, asks shouldRetry,
 * switches to a new alert when the answer is true, then reports completion. A RuntimeException
 * from any of these steps, including the alert's show, is logged and reported through onFailed
 * instead of onCompleted.
 */
package unnamed;

/**
 * One run of a warranty timer: its listener decides, from the warranty, whether to switch to an
 * alert.
 */
public class TimerHandle {
    public final WarrantyInfo warrantyInfo;
    public final StateListener listener;
    public WarrantyAlertNotifier current;

    public TimerHandle(WarrantyInfo warrantyInfo, StateListener listener) {
        this.warrantyInfo = warrantyInfo;
        this.listener = listener;
    }

    public WarrantyInfo getWarrantyInfo() {
        return warrantyInfo;
    }

    public void run() {
        try {
            listener.onStarted(this);
            if (listener.shouldRetry(this)) {
                switchTo(new WarrantyAlertNotifier());
            }
            listener.onCompleted(this);
        } catch (RuntimeException e) {
            Logger.error(e);
            listener.onFailed(this);
        }
    }

    public void switchTo(WarrantyAlertNotifier alert) {
        // current is set before show is called, so it names the alert even if show throws.
        current = alert;
        alert.show(this);
    }

    public void switchTimer(WarrantyAlertNotifier alert) {
        switchTo(alert);
    }
}
