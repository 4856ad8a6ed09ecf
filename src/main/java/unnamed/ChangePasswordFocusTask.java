/*
 * Moves input focus to the input view that ChangePasswordFirstActivity.getInputView returns for
 * the activity held since construction.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordFirstActivity;

public class ChangePasswordFocusTask implements Runnable {
    public final ChangePasswordFirstActivity activity;

    public ChangePasswordFocusTask(ChangePasswordFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChangePasswordFirstActivity.getInputView(activity).requestFocus();
    }

}
