/*
 * Runnable that gives keyboard focus to the held activity's input field, which it fetches through
 * the activity's static accessor each time it runs.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepSecond;

public class AccountNameFocusRunnable implements Runnable {
    public final UpdateAccountNameActivityStepSecond activity;

    public AccountNameFocusRunnable(UpdateAccountNameActivityStepSecond activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateAccountNameActivityStepSecond.getInputField(this.activity).requestFocus();
    }
}
