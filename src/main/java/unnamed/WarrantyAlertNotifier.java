package unnamed;

/**
 * The warranty alert a timer switches to: the band alert of the warranty period, shown as a
 * notification. A reset alert (the upgrade reminder) falls back to the upgrade text when the
 * period has no band.
 */
public class WarrantyAlertNotifier {
    public boolean generic;

    /** Shows the alert of the period's band, if it has one. */
    public void prepare() {
        generic = false;
    }

    /** Shows the period's alert, or the upgrade reminder when the period has none. */
    public void reset() {
        generic = true;
    }

    /** Pops the alert up for the handle's warranty and records it. */
    public void show(TimerHandle handle) {
        WarrantyInfo info = handle.getWarrantyInfo();
        WarrantyAlert alert = WarrantyAlert.verifyStatus(info.start, info.end);
        if (alert == WarrantyAlert.NoAlert && generic) {
            alert = WarrantyAlert.In90Days;
        }
        if (alert == WarrantyAlert.NoAlert) {
            info.warrantyStatus = alert.getType();
            WarrantyAlertManager.getInstance().save(info);
            return;
        }
        WarrantyAlertManager.getInstance().notify(alert);
        info.warrantyStatus = alert.getType();
        info.poppedTimestamp = System.currentTimeMillis();
        WarrantyAlertManager.getInstance().save(info);
    }
}
