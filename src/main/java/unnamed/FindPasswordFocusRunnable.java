/*
 * Runnable that, when run, moves input focus to the username field of the given
 * FindPasswordActivity, fetched through that activity's static accessor.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.FindPasswordActivity;

public class FindPasswordFocusRunnable implements Runnable {
    public final FindPasswordActivity activity;

    public FindPasswordFocusRunnable(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FindPasswordActivity.getUsernameInput(this.activity).requestFocus();
    }
}
