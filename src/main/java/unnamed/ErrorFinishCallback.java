/*
 * Dialog callback over an activity reference: each event dismisses the shared dialog, and only the
 * callback event also finishes the activity and logs "USS-C0257".
 */
package unnamed;

public class ErrorFinishCallback implements ActivityCallback {
    public final ActivityRef host;

    public ErrorFinishCallback(ActivityRef host) {
        this.host = host;
    }

    @Override
    public void onDialogCancel() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCallback() {
        DialogUtil.dismissDialog();
        this.host.activity.finish();
        NoopLogger.getInstance().log(false, "USS-C0257");
    }

    @Override
    public void onClose() {
        DialogUtil.dismissDialog();
    }
}
