/*
 * Runnable that, when run, requests focus for the input field of the email registration screen it
 * holds.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailThirdActivity;

public class RegistByEmailFocusRunnable implements Runnable{
    public final RegistByEmailThirdActivity activity;

    public RegistByEmailFocusRunnable(RegistByEmailThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RegistByEmailThirdActivity.getInputField(activity).requestFocus();
    }
}
