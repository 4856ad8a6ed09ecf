package unnamed;

import com.lenovo.lsf.lenovoid.ui.ChangePasswordCompleteActivity;

public class FocusRunnable implements Runnable {
    public final ChangePasswordCompleteActivity activity;

    public FocusRunnable(ChangePasswordCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChangePasswordCompleteActivity.getInputView(this.activity).requestFocus();
    }
}
