/*
 * Handles the buttons of a dialog shown by the safe-question screen. Every path dismisses the
 * shared dialog through DialogUtil, and confirming also finishes the screen when finishOnConfirm
 * was set.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.SafeQuestionActivity;

public class SafeQuestionCallback implements ActivityCallback {
    public final SafeQuestionActivity activity;
    public final boolean finishOnConfirm;

    /**
     * finishOnConfirm is fixed per instance, so the creator decides up front whether confirming
     * leaves the screen.
     */
    public SafeQuestionCallback(SafeQuestionActivity activity, boolean finishOnConfirm) {
        this.activity = activity;
        this.finishOnConfirm = finishOnConfirm;
    }

    @Override
    public void onDialogCancel() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCallback() {
        if (this.finishOnConfirm) {
            DialogUtil.dismissDialog();
            this.activity.finish();
        } else {
            DialogUtil.dismissDialog();
        }

    }

    @Override
    public void onClose() {
        DialogUtil.dismissDialog();
    }
}
