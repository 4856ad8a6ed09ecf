/*
 * When run, fetches the activity's input view through its static accessor and requests focus on
 * it, so the view is looked up at run time rather than at construction.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RealnameAuthSecondActivity;

public class RealnameFocusRunnable implements Runnable {
    public final RealnameAuthSecondActivity activity;

    public RealnameFocusRunnable(RealnameAuthSecondActivity realnameAuthSecondActivity) {
        this.activity = realnameAuthSecondActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        RealnameAuthSecondActivity.getInputView(this.activity).requestFocus();
    }
}
