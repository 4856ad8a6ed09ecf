package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;

/**
 * Holds the screen that a dialog callback of the account SDK acts on.
 */
public class PhoneStepTask {
    public final RegistByPhoneActivitySecondStep activity;

    public PhoneStepTask(RegistByPhoneActivitySecondStep activity) {
        this.activity = activity;
    }
}
