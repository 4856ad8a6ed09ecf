package unnamed;

/**
 * The error dialog of ActivationByMailTask: each button just closes it, so the code can be asked for again.
 */
public class MailActivationDialogListener implements ActivityCallback {
    public final ActivationByMailTask task;

    public MailActivationDialogListener(ActivationByMailTask task) {
        this.task = task;
    }

    @Override
    public void onDialogCancel() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCallback() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onClose() {
        DialogUtil.dismissDialog();
    }
}
