package unnamed;

import com.lenovo.lsf.lenovoid.ui.IncludeAreaCodeActivity;

public class FocusRunnable implements Runnable {
    public final IncludeAreaCodeActivity activity;

    public FocusRunnable(IncludeAreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The input view is looked up on each run, so whichever view is current gets focus.
        IncludeAreaCodeActivity.getInputView(activity).requestFocus();
    }

}
