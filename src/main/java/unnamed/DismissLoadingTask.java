/*
 * Timer task that asks the given feedback dialog to close its loading spinner each time it runs.
 */
package unnamed;

import java.util.TimerTask;

public class DismissLoadingTask extends TimerTask {
    public final ReviewFeedbackDialog dialog;
    public DismissLoadingTask(ReviewFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissLoadingDialog();
    }
}
