package unnamed;

import com.lenovo.serviceit.portal.pop.widgte.PopSerialNumView;

/**
 * Notified when a serial-number popup view is shown, and when it is dismissed.
 */
public interface PopSerialNumCallback {
    void onSerialNumShow(PopSerialNumView popSerialNumView);
    void onDismiss();
}
