/*
 * Wraps a focus request on a RealnameAuthActivity's input view as a Runnable; the activity is
 * fixed at construction and used when run.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RealnameAuthActivity;

public class RealnameAuthFocusRunnable implements Runnable {

    public final RealnameAuthActivity activity;

    public RealnameAuthFocusRunnable(RealnameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives focus to the view returned by RealnameAuthActivity.getInputView.
        RealnameAuthActivity.getInputView(this.activity).requestFocus();
    }
}
