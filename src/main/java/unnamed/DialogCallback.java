/*
 * Every callback dismisses the shared dialog through DialogUtil. Only onCallback also finishes the
 * held activity and logs a fixed code.
 */
package unnamed;

public class DialogCallback implements ActivityCallback {

    public final ActivityHolder activityHolder;

    public DialogCallback(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onDialogCancel() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCallback() {
        // The dialog is dismissed before the activity finishes, and the log entry comes last with
        // false as its first argument.
        DialogUtil.dismissDialog();
        activityHolder.activity.finish();
        NoopLogger.getInstance().log(false, "USS-C0256");
    }

    @Override
    public void onClose() {
        DialogUtil.dismissDialog();
    }
}
