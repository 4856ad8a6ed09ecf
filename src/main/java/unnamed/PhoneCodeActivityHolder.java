package unnamed;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

/**
 * Holds the screen that a dialog callback of the account SDK acts on.
 */
public class PhoneCodeActivityHolder {
    public final PsLoginPhoneCodeActivity activity;

    public PhoneCodeActivityHolder(PsLoginPhoneCodeActivity activity) {
        this.activity = activity;
    }
}
