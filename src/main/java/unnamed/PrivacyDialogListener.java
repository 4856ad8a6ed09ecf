/*
 * Callback invoked with the privacy dialog on which an action took place.
 */
package unnamed;

import com.lenovo.serviceit.portal.PrivacyDialog;

public interface PrivacyDialogListener {
    void onPrivacyDialogAction(PrivacyDialog dialog);
}
