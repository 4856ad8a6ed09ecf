/*
 * Moves input focus to the input view that SetSafemailOrBindPhoneNumActivity.getInputView returns
 * for the activity held since construction.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumActivity;

public class SafemailFocusTask implements Runnable {
    public final SetSafemailOrBindPhoneNumActivity activity;

    public SafemailFocusTask(SetSafemailOrBindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SetSafemailOrBindPhoneNumActivity.getInputView(activity).requestFocus();
    }
}
