/*
 * Dialog callback for a QR login task: cancel, close and callback each dismiss the shared dialog,
 * and only the callback event also finishes the task's activity.
 */
package unnamed;

public class ActivityCloseCallback implements ActivityCallback {
    public final QrLoginTask host;

    public ActivityCloseCallback(QrLoginTask host) {
        this.host = host;
    }

    @Override
    public void onDialogCancel() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCallback() {
        DialogUtil.dismissDialog();
        host.activity.finish();
    }

    @Override
    public void onClose() {
        DialogUtil.dismissDialog();
    }
}
