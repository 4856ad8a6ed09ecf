/*
 * Handles warranty timer events. On completion it checks whether the stored warranty status still
 * matches the warranty dates and, if it does not, switches the timer to a prepared alert notifier.
 * Start and failure only log, and retries are always declined.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class WarrantyTimerListener implements StateListener {
    @Override
    public void onStarted(TimerHandle handle) {
        Logger.warn("WarrantyTimer->Don't support to switch itself");
    }

    @Override
    public void onCompleted(TimerHandle handle) {
        WarrantyInfo warrantyInfo = handle.getWarrantyInfo();
        // Starts at NoAlert and takes the first alert whose type equals the stored status; if no
        // alert matches, NoAlert remains.
        AtomicReference<WarrantyAlert> originWarrantyAlert = new AtomicReference<>(WarrantyAlert.NoAlert);
        Arrays.stream(WarrantyAlert.values()).filter(alert -> matchesStatus(warrantyInfo, alert)).findFirst().ifPresent(originWarrantyAlert::set);
        // the stored status no longer matches the warranty period
        if (originWarrantyAlert.get() != WarrantyAlert.verifyStatus(warrantyInfo.start, warrantyInfo.end)) {
            WarrantyAlertNotifier warrantyAlert = new WarrantyAlertNotifier();
            // prepare runs before the handle is switched to the notifier.
            warrantyAlert.prepare();
            handle.switchTo(warrantyAlert);
        }
    }

    public static boolean matchesStatus(WarrantyInfo warrantyInfo, WarrantyAlert wa) {
        return wa.getType() == warrantyInfo.warrantyStatus;
    }

    @Override
    public void onFailed(TimerHandle handle) {
        Logger.warn("WarrantyTimer->Don't support to switch the delayTimer");
    }

    @Override
    public boolean shouldRetry(TimerHandle handle) {
        Logger.debug("WarrantyTimer->triggerPop:false");
        return false;
    }
}
