package unnamed;

/**
 * The error dialog of ActivationByPhoneTask: each button just closes it, so the code can be asked for again.
 */
public class PhoneActivationDialogListener implements ActivityCallback {
    public final ActivationByPhoneTask task;

    public PhoneActivationDialogListener(ActivationByPhoneTask task) {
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
