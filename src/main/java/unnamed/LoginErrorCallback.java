package unnamed;

/**
 * An error dialog of the QR login: OK closes the scanner screen, as {@link ActivityCloseCallback} does.
 */
public class LoginErrorCallback implements ActivityCallback {
    public final QrLoginTask host;

    public LoginErrorCallback(QrLoginTask host) {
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
