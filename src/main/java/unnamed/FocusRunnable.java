/*
 * Wraps a focus request as a Runnable, so it can be handed to anything that runs Runnables.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordCompleteActivity;
import com.lenovo.lsf.lenovoid.ui.IncludeAreaCodeActivity;

/**
 * Gives the input view of its screen the focus; one of the two screens is set.
 */
public class FocusRunnable implements Runnable {
    public final ChangePasswordCompleteActivity activity;
    public final IncludeAreaCodeActivity areaCodeActivity;

    public FocusRunnable(ChangePasswordCompleteActivity activity) {
        this.activity = activity;
        this.areaCodeActivity = null;
    }

    public FocusRunnable(IncludeAreaCodeActivity activity) {
        this.activity = null;
        this.areaCodeActivity = activity;
    }

    @Override
    public void run() {
        // Each constructor nulls the other field, so the else branch runs only when the area-code
        // screen was given.
        if (this.activity != null) {
            ChangePasswordCompleteActivity.getInputView(this.activity).requestFocus();
        } else {
            IncludeAreaCodeActivity.getInputView(areaCodeActivity).requestFocus();
        }
    }
}
